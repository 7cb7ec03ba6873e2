/*
 * Every member is a static helper on the companion object, made callable from Java by @JvmStatic,
 * over the "ConfigData" preferences. Most values pass through putString/getString or
 * putFlag/getFlag. With a null context these do nothing or give null or false, and they write with
 * apply, so a value can be read back at once while the disk write happens later. The environment
 * and language settings drive resource lookups and Configuration contexts. The login session is
 * kept as JSON and read back with Gson.
 */
package com.android.americanassist.afiliado.general.utils

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.ConnectivityManager
import android.text.TextUtils
import android.util.Patterns
import android.view.View

import com.android.americanassist.afiliado.R
import com.android.americanassist.afiliado.login.model.LoginSession
import com.google.gson.Gson

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Locale

/**
 * The app's settings: the server environment, the language, the login session and the display flags that the
 * app configuration sends, kept in their own SharedPreferences so that clearing "PamData" on logout keeps them;
 * and small text, connection and image helpers.
 */
class ConfigUtils {
    companion object {
        /**
         * Preferences file shared by every helper below; removeAffiliate clears only some of its
         * keys.
         */
        private const val PREFERENCES = "ConfigData"
        private const val ENVIRONMENT_PRODUCTION = "production"
        private const val ENVIRONMENT_DEVELOPMENT = "development"
        private const val DEFAULT_LANGUAGE = "es"
        /**
         * Each word of a name needs at least this many characters: "abc defg" passes, "ab defg"
         * fails.
         */
        private const val MINIMUM_CHARACTERS = 3
        /**
         * Upper bound for both sides of the decoded image. It is reached by halving, so the result
         * may be well below it.
         */
        private const val MAX_IMAGE_SIDE = 1280
        /**
         * JPEG quality on the 0 to 100 scale that Bitmap.compress takes.
         */
        private const val IMAGE_QUALITY = 80

        /**
         * Preference keys; renaming one loses the value already stored under the old name.
         */
        private const val IS_PRODUCTION = "is_production"
        private const val LANGUAGE = "language"
        private const val DATA_LOGIN = "data_login"
        private const val REMEMBER_DATA = "remember_data"
        private const val PHONE_REMEMBER = "phone_remember"
        private const val NAME_REMEMBER = "name_remember"
        private const val EMAIL_REMEMBER = "email_remember"
        private const val ASSOCIATE_ACCOUNT = "associate_account"
        private const val SKIP_VEHICLE = "skip_vehicle"
        private const val BUTTON_ACCIDENT = "button_accident"
        private const val ITEM_BENEFICIARIES = "item_beneficiaries"
        private const val ITEM_VEHICLES = "item_vehicles"
        private const val SHOPPING_LIST = "shopping_list"
        private const val ITEM_PROFILE = "item_profile"
        private const val OPEN_FQR = "open_fqr"
        private const val URL_FQR = "url_fqr"
        private const val ADD_VEHICLE = "add_vehicle"
        private const val BUTTON_PANIC = "button_panic"
        private const val DISTANCE_MATRIX_API_KEY = "distance_matrix_api_key"
        private const val DOCUMENT = "document"
        private const val PROGRAM_ID = "program_id"
        private const val ENTITY_ONE = "entity_one"
        private const val ENTITY_TWO = "entity_two"
        private const val NAME_USER = "name_user"
        private const val LAST_NAME_USER = "last_name_user"
        private const val PHOTO_USER = "photo_user"
        private const val USAGE_GUIDE_VIEWED = "usage_guide_viewed"

        /**
         * The platform gives one SharedPreferences instance per file name in a process, so an edit
         * from any helper is seen by all the others.
         */
        private fun preferences(context: Context): SharedPreferences =
            context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)

        /**
         * Putting null removes the key in SharedPreferences, so a later getString gives null
         * again.
         */
        private fun putString(context: Context?, key: String, value: String?) {
            context ?: return
            preferences(context).edit().putString(key, value).apply()
        }

        /**
         * Null for a missing key or a null context; callers supply their own default.
         */
        private fun getString(context: Context?, key: String): String? =
            context?.let { preferences(it).getString(key, null) }

        /**
         * Flags are kept as ints, and getFlag reads only 1 as true, so 0, 2 or -1 all read as
         * false.
         */
        private fun putFlag(context: Context?, key: String, value: Int) {
            context ?: return
            preferences(context).edit().putInt(key, value).apply()
        }

        /** A display flag from the app configuration: 1 shows. */
        private fun getFlag(context: Context?, key: String): Boolean =
            context != null && preferences(context).getInt(key, 0) == 1

        //region environment
        /** The value of [key] ("type_url_server", "type_config_beneficiary", ...) for the current environment. */
        @JvmStatic
        fun getTypeConfigurationsEnvironment(context: Context?, key: String): String {
            // A null context throws here. The key is suffixed with the environment, so
            // "type_url_server" in production reads the string resource
            // type_url_server_production. When no such resource exists, getIdentifier gives 0 and
            // getString(0) throws.
            val ctx = context!!
            val environment = if (isProduction(ctx)) ENVIRONMENT_PRODUCTION else ENVIRONMENT_DEVELOPMENT
            val id = ctx.resources.getIdentifier("${key}_$environment", "string", ctx.packageName)
            return ctx.getString(id)
        }

        @JvmStatic
        fun setTypeEnviroment(context: Context?, isProduction: Boolean) {
            context ?: return
            // isProduction reads the stored value on every call, so the change applies to the next
            // lookup with nothing else to reset.
            preferences(context).edit().putBoolean(IS_PRODUCTION, isProduction).apply()
        }

        /**
         * A fresh install, with nothing stored yet, counts as production.
         */
        private fun isProduction(context: Context): Boolean =
            preferences(context).getBoolean(IS_PRODUCTION, true)

        /** The version and the environment the app talks to. */
        @JvmStatic
        fun putEnvironmentText(context: Context): String = versionText(context, true)

        /** The app's version name; with [withEnvironment], followed by the environment's name. */
        @JvmStatic
        fun validateVersion(withEnvironment: Boolean, activity: Activity): String =
            versionText(activity, withEnvironment)

        private fun versionText(context: Context, withEnvironment: Boolean): String {
            // versionName can be null; then the text starts empty.
            val version = context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
            if (!withEnvironment) return version
            val environment = context.getString(if (isProduction(context)) R.string.producci_n else R.string.desarrollo)
            // The version name, a dash, then the production or development label from the string
            // resources.
            return "$version - $environment"
        }
        //endregion

        //region language
        @JvmStatic
        fun getLanguage(context: Context?): String =
            getString(context, LANGUAGE) ?: DEFAULT_LANGUAGE

        /**
         * Keeps [language] as the app's language and returns [context] in it; an empty language keeps the current one.
         * With [restart] the activity is recreated to show it.
         */
        @JvmStatic
        fun setLocale(activity: Context, language: String?, restart: Boolean, context: Context?): Context {
            // Without a context, the activity is returned unchanged and nothing is stored.
            context ?: return activity
            // When no language is stored yet, getLanguage gives "es", which the next line then
            // stores.
            val lang = if (validateString(language)) language!! else getLanguage(context)
            // Writes only when the language differs from the stored one.
            if (lang != getString(context, LANGUAGE)) putString(context, LANGUAGE, lang)
            val locale = Locale(lang)
            val configuration = Configuration(context.resources.configuration)
            configuration.setLocale(locale)
            // The layout direction follows the locale, so "ar" gives a right-to-left context.
            configuration.setLayoutDirection(locale)
            // The language is stored before recreate, so the recreated activity can read it.
            if (restart && activity is Activity) activity.recreate()
            // The result is a new context; the context passed in keeps its old configuration.
            return context.createConfigurationContext(configuration)
        }

        /** The name of the current language, with [capitalize] starting with a capital letter. */
        @JvmStatic
        fun getNameOfLanguage(activity: Activity, capitalize: Boolean): String {
            // Only "en" and "ar" have names of their own; any other stored code, including "es",
            // shows the Spanish name.
            val name = activity.getString(
                when (getLanguage(activity)) {
                    "en" -> R.string.ingl_s
                    "ar" -> R.string._rabe
                    else -> R.string.espa_ol
                }
            )
            return if (capitalize) putCapitalInitial(name) else name
        }

        /** Lays [view] out right to left when the language is written so. */
        @JvmStatic
        fun forceLayoutDirection(context: Context?, view: View?) {
            view ?: return
            // The direction comes from the stored language, not from the device's locale.
            view.layoutDirection = TextUtils.getLayoutDirectionFromLocale(Locale(getLanguage(context)))
        }

        /** The country of the device's region, as map services take it. */
        @JvmStatic
        fun getLocalRegion(context: Context?): String = Locale.getDefault().country
        //endregion

        //region session
        /** The stored login session; without one, a session whose fields are all empty. */
        @JvmStatic
        fun getDataLogin(context: Context?): LoginSession =
            Gson().fromJson(getString(context, DATA_LOGIN) ?: "{}", LoginSession::class.java)

        /**
         * The JSON is stored as given; getDataLogin parses it back into LoginSession.
         */
        @JvmStatic
        fun setDataLogin(json: String?, context: Context?) = putString(context, DATA_LOGIN, json)

        /** Forgets the logged-in affiliate: the session and the account chosen for it. */
        @JvmStatic
        fun removeAffiliate(context: Context?) {
            context ?: return
            // The remember-me data, the language, the environment and the display flags stay, so
            // they outlive a logout.
            preferences(context).edit()
                .remove(DATA_LOGIN)
                .remove(ASSOCIATE_ACCOUNT)
                .remove(DOCUMENT)
                .remove(PROGRAM_ID)
                .apply()
        }

        @JvmStatic
        fun displayAssociateAccount(context: Context?): String? = getString(context, ASSOCIATE_ACCOUNT)

        @JvmStatic
        fun setDisplayAssociateAccount(context: Context?, account: String?) = putString(context, ASSOCIATE_ACCOUNT, account)

        @JvmStatic
        fun setDisplayDocument(context: Context?, document: String?) = putString(context, DOCUMENT, document)

        @JvmStatic
        fun setDisplayProgramId(context: Context?, programId: String?) = putString(context, PROGRAM_ID, programId)

        @JvmStatic
        fun setStatusViewUsageGuide(context: Context?, viewed: Boolean) {
            context ?: return
            preferences(context).edit().putBoolean(USAGE_GUIDE_VIEWED, viewed).apply()
        }

        /**
         * False on a null context, and false until setStatusViewUsageGuide stores true.
         */
        @JvmStatic
        fun displayStatusViewUsageGuide(context: Context?): Boolean =
            context != null && preferences(context).getBoolean(USAGE_GUIDE_VIEWED, false)
        //endregion

        //region remember data
        @JvmStatic
        fun displayRememberData(context: Context?): Boolean =
            context != null && preferences(context).getBoolean(REMEMBER_DATA, false)

        @JvmStatic
        fun setDisplayRememberData(context: Context?, remember: Boolean) {
            context ?: return
            preferences(context).edit().putBoolean(REMEMBER_DATA, remember).apply()
        }

        @JvmStatic
        fun displayPhoneRemember(context: Context?): String? = getString(context, PHONE_REMEMBER)

        @JvmStatic
        fun setDisplayPhoneRemember(context: Context?, phone: String?) = putString(context, PHONE_REMEMBER, phone)

        @JvmStatic
        fun displayNameRemember(context: Context?): String? = getString(context, NAME_REMEMBER)

        @JvmStatic
        fun setDisplayNameRemember(context: Context?, name: String?) = putString(context, NAME_REMEMBER, name)

        @JvmStatic
        fun displayEmailRemember(context: Context?): String? = getString(context, EMAIL_REMEMBER)

        @JvmStatic
        fun setDisplayEmailRemember(context: Context?, email: String?) = putString(context, EMAIL_REMEMBER, email)
        //endregion

        //region app configuration
        @JvmStatic
        fun displaySkipVehicle(context: Context?): Boolean = getFlag(context, SKIP_VEHICLE)

        /**
         * Display-flag setters store the int as given; only a stored 1 later reads as shown.
         */
        @JvmStatic
        fun setDisplaySkipVehicle(context: Context?, value: Int) = putFlag(context, SKIP_VEHICLE, value)

        @JvmStatic
        fun setDisplayButtonAccident(context: Context?, value: Int) = putFlag(context, BUTTON_ACCIDENT, value)

        @JvmStatic
        fun setDisplayItemBeneficiaries(context: Context?, value: Int) = putFlag(context, ITEM_BENEFICIARIES, value)

        @JvmStatic
        fun setDisplayItemVehicles(context: Context?, value: Int) = putFlag(context, ITEM_VEHICLES, value)

        @JvmStatic
        fun displayShoppingList(context: Context?): Boolean = getFlag(context, SHOPPING_LIST)

        @JvmStatic
        fun setDisplayShoppingList(context: Context?, value: Int) = putFlag(context, SHOPPING_LIST, value)

        @JvmStatic
        fun setDisplayItemProfile(context: Context?, value: Int) = putFlag(context, ITEM_PROFILE, value)

        @JvmStatic
        fun setDisplayOpenFQR(context: Context?, value: Int) = putFlag(context, OPEN_FQR, value)

        @JvmStatic
        fun setDisplayUrlFQR(context: Context?, url: String?) = putString(context, URL_FQR, url)

        @JvmStatic
        fun displayAddVehicle(context: Context?): Boolean = getFlag(context, ADD_VEHICLE)

        @JvmStatic
        fun setDisplayAddVehicle(context: Context?, value: Int) = putFlag(context, ADD_VEHICLE, value)

        @JvmStatic
        fun displayButtonPanic(context: Context?): Boolean = getFlag(context, BUTTON_PANIC)

        @JvmStatic
        fun setDisplayButtonPanic(context: Context?, value: Int) = putFlag(context, BUTTON_PANIC, value)

        @JvmStatic
        fun getActiveDistanceMatrixApiKey(context: Context?): String = getString(context, DISTANCE_MATRIX_API_KEY) ?: ""

        @JvmStatic
        fun setActiveDistanceMatrixApiKey(context: Context?, apiKey: String?) =
            putString(context, DISTANCE_MATRIX_API_KEY, apiKey)

        /** The name of the first entity a reference asks for; null when it asks for none. */
        @JvmStatic
        fun displayEntityOne(context: Context?): String? = getString(context, ENTITY_ONE)

        @JvmStatic
        fun setEntityOne(context: Context?, entity: String?) = putString(context, ENTITY_ONE, entity)

        @JvmStatic
        fun displayEntityTwo(context: Context?): String? = getString(context, ENTITY_TWO)

        @JvmStatic
        fun setEntityTwo(context: Context?, entity: String?) = putString(context, ENTITY_TWO, entity)

        @JvmStatic
        fun displayNameUser(context: Context?): String? = getString(context, NAME_USER)

        @JvmStatic
        fun setDisplayNameUser(context: Context?, name: String?) = putString(context, NAME_USER, name)

        @JvmStatic
        fun displayLastNameUser(context: Context?): String? = getString(context, LAST_NAME_USER)

        @JvmStatic
        fun setDisplayLastNameUser(context: Context?, lastName: String?) = putString(context, LAST_NAME_USER, lastName)

        @JvmStatic
        fun displayPhotoUser(context: Context?): String? = getString(context, PHOTO_USER)

        @JvmStatic
        fun setDisplayPhotoUser(context: Context?, photo: String?) = putString(context, PHOTO_USER, photo)
        //endregion

        //region validators and text
        /** True when [text] holds something other than blanks. */
        @JvmStatic
        fun validateString(text: String?): Boolean = text != null && text.trim().isNotEmpty()

        @JvmStatic
        fun validateEmail(email: String?): Boolean =
            email != null && Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches()

        /** True when [text] holds at least two words, a name and a last name. */
        @JvmStatic
        fun validateSpace(text: String?): Boolean = words(text).size >= 2

        /** True when each word of [text], the name and the last name, has the minimum of characters. */
        @JvmStatic
        fun validateMinimumCharacters(text: String?): Boolean {
            // For example, "abc  defg" splits into words of 3 and 4 letters and passes, while
            // blank text gives no words and fails.
            val words = words(text)
            return words.isNotEmpty() && words.all { it.length >= MINIMUM_CHARACTERS }
        }

        /**
         * Splitting on runs of whitespace keeps repeated spaces from making extra words. A blank
         * text trims to "", which split turns into a single empty word, and the filter then drops
         * it.
         */
        private fun words(text: String?): List<String> =
            text?.trim()?.split(Regex("\\s+"))?.filter { it.isNotEmpty() } ?: emptyList()

        /** [text] with its first letter in capital. */
        @JvmStatic
        fun putCapitalInitial(text: String?): String {
            if (text.isNullOrEmpty()) return ""
            // Only the first character changes, in the device locale: "abc" becomes "Abc".
            return text.substring(0, 1).uppercase(Locale.getDefault()) + text.substring(1)
        }

        /** [text] in lower case, to compare with a lower-cased query. */
        @JvmStatic
        fun convertLowerCaseToUpperCase(text: String?): String = text?.lowercase(Locale.getDefault()) ?: ""

        /**
         * For example, 2 gives 120. Above 35791394 hours, the result overflows Int.
         */
        @JvmStatic
        fun convertHourToMinutes(hour: Int): Int = hour * 60
        //endregion

        @JvmStatic
        fun checkConnection(context: Context?): Boolean {
            // A null context or a missing service gives false.
            val manager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
            val network = manager?.activeNetworkInfo
            // Connected means the device has a usable network link; whether the server answers is
            // not checked.
            return network != null && network.isConnected
        }

        /**
         * The image at [path] (else [file]) scaled down and written as JPEG to a new file in the app's temporary
         * directory; [file] when it can't be read or written.
         */
        @JvmStatic
        fun getCompressImage(path: String?, file: File): File {
            // A blank path falls back to the file's own path.
            val source = if (validateString(path)) path!! else file.path
            // The first decode reads only the image's size, with no pixels allocated.
            val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            BitmapFactory.decodeFile(source, bounds)
            var sample = 1
            // Halves until both sides fit. A 4000 by 3000 image needs a sample of 4, giving 1000
            // by 750, since a sample of 2 gives 2000 by 1500.
            while (bounds.outWidth / sample > MAX_IMAGE_SIDE || bounds.outHeight / sample > MAX_IMAGE_SIDE) sample *= 2
            // Null when the source can't be decoded; then the input file comes back unchanged.
            val bitmap = BitmapFactory.decodeFile(source, BitmapFactory.Options().apply { inSampleSize = sample })
                ?: return file
            return try {
                val compressed = File.createTempFile("IMG-", ".jpg")
                // use closes the stream even when compress throws.
                FileOutputStream(compressed).use { bitmap.compress(Bitmap.CompressFormat.JPEG, IMAGE_QUALITY, it) }
                compressed
            } catch (e: IOException) {
                e.printStackTrace()
                file
            } finally {
                // The bitmap is recycled in every case, after a successful write as well as after
                // a failed one.
                bitmap.recycle()
            }
        }
    }
}
