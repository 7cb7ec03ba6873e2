/*
 * Shows the signed-in affiliate's profile and lets them edit their contact data, document type,
 * home location, two-factor setting and photo, then sends the edits through a PerfilContract
 * presenter. onCreateView reads the session and preferences into the token and id fields, binds
 * the widgets, and creates a PerfilPresenter that fetches the user; the presenter answers through
 * the display callbacks, which fill the form. The home location comes back from
 * SelectLocationDialog or from MapGetCoordinateActivity through onActivityResult, and the photo
 * from the gallery or the camera, so the fields shared across these steps hold the latest choices.
 * attemptUpdate reads the form and sends a field update and a multipart update, which includes the
 * file in destFile. loadPreferences must run before initializeWidget, because the first fetch
 * dereferences mClientId and mIdUser with !!.
 */
package com.android.americanassist.afiliado.perfil

import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.database.Cursor
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment

import com.afollestad.materialdialogs.MaterialDialog
import com.android.americanassist.afiliado.R
import com.android.americanassist.afiliado.beneficiary.coordinates.MapGetCoordinateActivity
import com.android.americanassist.afiliado.dialogs.GeneralDialog
import com.android.americanassist.afiliado.general.BaseActivity
import com.android.americanassist.afiliado.general.DrawerActivity
import com.android.americanassist.afiliado.general.utils.BitmapHelper
import com.android.americanassist.afiliado.general.utils.CameraIntentHelperCallback
import com.android.americanassist.afiliado.general.utils.ConfigUtils
import com.android.americanassist.afiliado.general.utils.DialogUtils
import com.android.americanassist.afiliado.general.utils.FilePath
import com.android.americanassist.afiliado.general.utils.ImageUtilies
import com.android.americanassist.afiliado.general.utils.ImageUtils
import com.android.americanassist.afiliado.login.model.LoginSession
import com.android.americanassist.afiliado.perfil.model.ClientProfile
import com.android.americanassist.afiliado.perfil.model.PerfilDataResponse
import com.android.americanassist.afiliado.perfil.model.TypeDocumentsListResponse
import com.android.americanassist.afiliado.perfil.model.TypesDocumentResponse
import com.android.americanassist.afiliado.register.RegistroActivity
import com.android.americanassist.afiliado.selectlocation.SelectLocationDialog
import com.bumptech.glide.Glide
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputEditText
import com.squareup.picasso.Picasso

import de.hdodenhof.circleimageview.CircleImageView

import java.io.File
import java.io.IOException
import java.util.Date

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * Implements PerfilContract.View so the presenter can push results and loading state back. Almost
 * every field is nullable and is only set in onCreateView, initializeWidget, loadPreferences or
 * the result callbacks, so the many !! uses depend on that setup having run.
 */
class ProfileFragment : Fragment(), PerfilContract.View {
    /**
     * Path of the camera output file on devices below Android Q, set in openCameraNew and passed
     * to MediaScannerConnection when the photo returns.
     */
    private var mPath: String? = null
    /**
     * Where the camera writes its photo: a new MediaStore row on Android Q and above, otherwise a
     * FileProvider or file Uri. onActivityResult reads it back on the Q branch.
     */
    private var captureImgUri: Uri? = null
    private var mDirectionHomeConstraintLayout: ConstraintLayout? = null
    internal var mPresenter: PerfilContract.Presenter? = null
    private var mNameTextInputEditText: TextInputEditText? = null
    private var mLastNameTextInputEditText: TextInputEditText? = null
    private var mEmailTextInputEditText: TextInputEditText? = null
    private var mCellPhoneTextInputEditText: TextInputEditText? = null
    private var mPhoneFixTextInputEditText: TextInputEditText? = null
    private var mNameAffiliateTextView: TextView? = null
    private var mDocumentNumberTextInputEditText: TextInputEditText? = null
    private var mPhotoUserCircleImageView: CircleImageView? = null
    private var mCameraImageView: ImageView? = null
    private var mSaveInformationButton: Button? = null
    private var mChangePasswordButton: Button? = null
    private var mMapImageView: ImageView? = null
    /**
     * Image sent as the "foto" part on save; when it is null, generateFilesMultipart sends an
     * empty part instead.
     */
    private var destFile: File? = null
    private var selectLocationDialog: SelectLocationDialog? = null
    /**
     * Holds the numeric document type parsed from the profile, not a spinner index; only a
     * non-zero value is copied into idTypeDocument.
     */
    private var documentTypePosition: Int? = null
    private var mAdapter: ArrayAdapter<String>? = null
    private var mDocumentTypeSpinner: Spinner? = null
    private var mDirectionHomeTextView: TextView? = null
    /**
     * cltId of the first client in the session; getDataFromLoggedInUser is called with
     * mClientId!!, so it must be loaded first.
     */
    internal var mClientId: Int? = null
    private var imageUtils: ImageUtils? = null
    private var mAffiliate: LoginSession? = null
    private var pref: SharedPreferences? = null
    private var idAfiliado: String? = null
    private var mCountry: String? = null
    private var accountId: String? = null
    /**
     * Raw access token, sent as a multipart field; mToken below is the same token with a "Bearer "
     * prefix, used by the other presenter calls.
     */
    private var mTokenNumber: String? = null
    internal var mToken: String? = null
    internal var mUserName: String? = null
    internal var affkey: String? = null
    private var mIdUser: Int? = null
    /**
     * Mirrors the two-factor switch through its checked listener, so both user taps and setChecked
     * from fillDataResponse update it.
     */
    private var twoFactorAuth: Boolean = false
    private var selectDoubleFact: SwitchCompat? = null
    /**
     * Root of the inflated layout; initializeWidget finds every child view through it.
     */
    internal var view: View? = null

    /**
     * Home address sent by both update calls; it can become null when the launching intent or the
     * map result has no address extra.
     */
    private var directionHome: String? ="";
    /**
     * Coordinates are kept as strings, and an empty string means none are known:
     * displayDirectionInformation hides no map for them but skips loading one, and
     * createPartFromString sends "" for them.
     */
    private var latitudeHome: String = "";
    private var longitudeHome: String = "";

    private var selectedFilePath: String? = null
    private var mImageUtils: ImageUtilies? = null
    private var mMaterialProgressBar: MaterialDialog? = null

    /**
     * Request code for MapGetCoordinateActivity; it differs from PICK_GALLERY_IMAGE (1) and
     * PHOTO_CODE (5), and onActivityResult tells the three results apart by it.
     */
    private val REQUEST_DIRECTION = 6


    companion object {
        /**
         * Request codes checked in onActivityResult: 1 for the gallery pick and 5 for the camera
         * capture.
         */
        private const val PICK_GALLERY_IMAGE = 1
        private const val PHOTO_CODE = 5
        /**
         * Extra keys under which the map picker receives the current home coordinates.
         */
        const val LATITUDE_HOME = "latitud_hogar"
        const val LONGITUDE_HOME = "longitud_hogar"
        const val POSITION = "position"
    }

    /**
     * Setup order matters: preferences fill the token and ids, initializeWidget binds the views
     * and starts the first fetch, and clickButton attaches listeners that use those views with !!.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_profile, container, false)

        // Layout direction is applied to the root before anything else reads or fills it.
        ConfigUtils.forceLayoutDirection(context, view)
        // With no host activity the bare layout is returned, with no listeners and no data.
        if (activity == null) {
            return view
        }

        //cambiar el titulo
        requireActivity().setTitle(getString(R.string.perfil))

        // Shadows Fragment.context with a non-null value for the helpers below.
        val context = requireContext()

        // Cargar las preferencias
        loadPreferences(context)

        // Configurar el camera intent helper
        setupCameraIntentHelper()

        // inicializar los componentes del layout
        initializeWidget()

        // Validar el estado del afiliado

        (activity as DrawerActivity).validateStateAffiliate()

        // Must follow initializeWidget, since each listener is set on a view that it bound.
        clickButton()

        return view
    }

    /**
     * Ignored once the fragment is detached, because the progress dialog belongs to the old
     * activity.
     */
    override fun isLoading(isLoading: Boolean) {
        if (!isAdded) {
            return
        }
        if (isLoading) {
            mMaterialProgressBar?.show()
        } else {

            mMaterialProgressBar?.dismiss()
        }
    }

    /**
     * On reconnect the session is read again and a fresh presenter replaces the old one before
     * user data is fetched again; a session without a client or user id throws on the !!.
     */
    fun onConnection(isConnected: Boolean) {
        if (isConnected) {
            val context = requireContext()
            loadPreferences(context)
            setPresenter(PerfilPresenter(activity, this))
            mPresenter!!.getDataFromLoggedInUser(mToken, mClientId!!, mUserName, mIdUser!!)
        }
    }

    /**
     * Toasts are skipped when the fragment is detached or has no activity.
     */
    override fun displayError(message: String) {
        if (!isAdded) {
            return
        }
        if (activity != null) {
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Spinner labels are added in the same order as the response, so spinner position i always
     * maps to typeDocumentsListResponse[i]; for example, labels [A, B] give position 1 the poId of
     * B.
     */
    override fun displayTypesDocumentsNew(typeDocumentsListResponse : ArrayList<TypeDocumentsListResponse>) {
        val document_type = ArrayList<String>()
        for (i in typeDocumentsListResponse.indices) {
            document_type.add(typeDocumentsListResponse[i].value)
        }
        mAdapter = ArrayAdapter(requireActivity(), android.R.layout.simple_spinner_item, document_type)
        mDocumentTypeSpinner?.adapter = mAdapter


        // Preselects the entry whose poId equals idTypeDocument; if several match, the last wins,
        // and if none matches the spinner stays on its first item.
        for (i in typeDocumentsListResponse.indices) {
            if (typeDocumentsListResponse[i].poId == idTypeDocument) {
                mDocumentTypeSpinner?.setSelection(i)
            }
        }

        // The listener captures the response list, so a selection writes that entry's poId into
        // idTypeDocument, which both update calls send.
        mDocumentTypeSpinner?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(adapter: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // On selecting a spinner item
                idTypeDocument = typeDocumentsListResponse[position].poId

            }

            override fun onNothingSelected(arg0: AdapterView<*>?) {
            }
        }
    }

    override fun displayTypesDocuments(typesDocument: TypesDocumentResponse) {

    }


    /**
     * Document type id sent on save; 0 until the profile or the spinner provides one.
     */
    private var idTypeDocument = 0;


    /**
     * Handles the older profile response; the newer one goes to displayUserDataNew.
     */
    override fun displayUserData(perfilDataResponse: PerfilDataResponse) {
        completeInformation(perfilDataResponse)

    }

    override fun displayUserDataNew(clientProfile: ClientProfile) {
        fillDataResponse(clientProfile)
    }

    override fun setPresenter(presenter: PerfilContract.Presenter) {
        mPresenter = presenter
    }

    /**
     * After a successful save it shows a snackbar, clears the drawer selection and fetches the
     * profile again, so the form shows what the server now holds.
     */
    override fun displayCorrectly(message: String) {
        if (activity != null) {
            (activity as BaseActivity).displaySnackBar(message, Snackbar.LENGTH_LONG)
            (activity as DrawerActivity).hideItemSelected()

            mPresenter!!.getDataFromLoggedInUser(mToken, mClientId!!, mUserName, mIdUser!!)

            val isBeneficiario : Boolean = pref!!.getBoolean("isBeneficiary", false)

             if (isBeneficiario) {
                 pref!!.getString("idBeneficiary", "");
             };

        }
    }

    /**
     * The affiliate state is checked again on each resume, not only on creation.
     */
    override fun onResume() {
        super.onResume()
        if (activity != null) {
            (activity as DrawerActivity).validateStateAffiliate()
        }
    }

    /**
     * Three results arrive here: the camera photo (PHOTO_CODE), a gallery image and a picked home
     * location. Any exception inside is turned into a toast that includes the exception text.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        try {

            // The camera result is tested before the data null check, because a camera intent
            // given EXTRA_OUTPUT may return no data.
            if (resultCode == Activity.RESULT_OK && requestCode == PHOTO_CODE) {
                if (activity == null) {
                    return
                }

                //Compartir en galeria de android
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    // Below Q the photo was written to mPath; scanning it gives a media Uri. The
                    // callback runs off the UI thread, so the path lookup and compression are
                    // posted back through runOnUiThread.
                    MediaScannerConnection.scanFile(activity, arrayOf(mPath), null
                        ) { _, uri ->

                            Thread(Runnable {

                            // Capturar mediante la camara
                                activity?.runOnUiThread(Runnable {
                                    selectedFilePath = FilePath.getPath(activity, uri)

                                    // A null or empty path means the scanned Uri could not be
                                    // mapped to a file, and the photo is then not shown or kept.
                                    if (selectedFilePath != null && selectedFilePath != "") {

                                        val fileSelectedFilePath = File(selectedFilePath)

                                        // The compressed copy, not the raw photo, becomes destFile
                                        // and is what a later save uploads.
                                        destFile = ConfigUtils.getCompressImage(selectedFilePath, fileSelectedFilePath)

                                        showImage(destFile, null, null)
                                    }
                                })
                            }).start()
                        }

                }
                else
                {

                    try {
                        // Opening a descriptor checks that the MediaStore row is readable, and use
                        // closes it afterwards; a null captureImgUri throws here and ends in the
                        // toast below.
                        activity?.contentResolver?.openFileDescriptor(captureImgUri!!, "r").use({ pfd ->
                            if (pfd != null) {
                                // The file path comes from the row's DATA column through
                                // getNamePathFOfile.
                                val fileAnDroid11 = File(getNamePathFOfile(captureImgUri))
                                destFile = ConfigUtils.getCompressImage(getNamePathFOfile(captureImgUri), fileAnDroid11)
                                showImage(destFile, null, null)
                            }
                        })
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                        Toast.makeText(activity, R.string.no_se_pudo_cargar_imagen, Toast.LENGTH_LONG).show()
                    }

                }

            } else if (resultCode == Activity.RESULT_OK && data != null) {

                // The picked Uri is shown at once with setImageURI; compression and copying only
                // decide which file is uploaded.
                if (requestCode == PICK_GALLERY_IMAGE) {
                    // obtener imagen desde la galeria
                    val uri = data.data
                    val filePath = FilePath.getPath(activity, uri)

                    mPhotoUserCircleImageView!!.setImageURI(uri)

                    // The File is built from the Google Photos path helper, while compression uses
                    // the path from FilePath.
                    val myFile = File(ImageUtils.getPathFromGooglePhotosUri(uri, activity))

                    val fileDestination = ConfigUtils.getCompressImage(filePath, myFile)
                    // destFile is set from createDirectory, the compressed image is copied there,
                    // and then destFile is set again and decodeFile writes into the new target;
                    // whatever destFile holds afterwards is uploaded. An IOException is only
                    // logged.
                    destFile = ImageUtils.createDirectory(activity)

                    try {
                        ImageUtils.copyFile(fileDestination, destFile)
                        destFile = ImageUtils.createDirectory(activity)
                        ImageUtils.decodeFile(fileDestination,destFile)
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }

                } else if (requestCode == REQUEST_DIRECTION) {
                    // Reads the map picker's reply; a missing coordinate reads as 0.0 and becomes
                    // "0.0", which is non-empty, so displayDirectionInformation still loads a map
                    // for it.
                    directionHome = data.getStringExtra("direccion_casa")
                    latitudeHome = data.getDoubleExtra("latitud_casa", 0.0).toString()
                    longitudeHome = data.getDoubleExtra("longitud_casa", 0.0).toString()

                    displayDirectionInformation(directionHome, latitudeHome, longitudeHome)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(activity, e.toString() + getString((R.string.something_went)), Toast.LENGTH_LONG).show()
        }

    }

    /**
     * Only request code 123 is handled here, and only the first grant result is checked before the
     * camera opens.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        if (requestCode == 123) {

            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openCameraNew()
            }
        }
    }


    /**
     * Every result is applied in turn, so with several results the last one wins; empty values
     * leave the field as it was rather than clearing it.
     */
    private fun fillDataResponse(perfilData: ClientProfile) {

        for (perfilDataResponse in perfilData.results) {

            // The change-password button is shown or hidden per result.
            viewChangePass(perfilDataResponse.passChange)

            mNameAffiliateTextView!!.text = perfilDataResponse.username

            if (perfilDataResponse.email.isNotEmpty()) {
                mEmailTextInputEditText!!.setText(perfilDataResponse.email)
            }

            if (perfilDataResponse.firstName.isNotEmpty()) {
                mNameTextInputEditText!!.setText(perfilDataResponse.firstName)
            }

            if (perfilDataResponse.lastName.isNotEmpty()) {
                mLastNameTextInputEditText!!.setText(perfilDataResponse.lastName)
            }

            if (perfilDataResponse.affData.affTelephoneNumber1?.isNotEmpty() == true) {
                mCellPhoneTextInputEditText?.setText(perfilDataResponse.affData.affTelephoneNumber1)
            }

            if (perfilDataResponse.affData.affTelephoneNumber2?.isNotEmpty() == true) {
                mPhoneFixTextInputEditText?.setText(perfilDataResponse.affData.affTelephoneNumber2)
            }

            if (perfilDataResponse.affData.affDocumentNumber?.isNotEmpty() == true) {
                mDocumentNumberTextInputEditText?.setText(perfilDataResponse.affData.affDocumentNumber)
            }

            if (perfilDataResponse.affData.affAddress?.isNotEmpty() == true) {
                mDirectionHomeTextView?.setText(perfilDataResponse.affData.affAddress)
            }


            // setChecked fires the listener set in initializeWidget, so twoFactorAuth follows the
            // stored setting.
            selectDoubleFact?.setChecked(perfilDataResponse.twoFactorsAuth)

            // A numeric document type such as "3" becomes idTypeDocument 3; "0" and non-numeric
            // text leave it unchanged. The spinner preselection only uses the value present when
            // displayTypesDocumentsNew runs.
            if(isNumeric(perfilDataResponse.affData.affdocumentType)){
                documentTypePosition = perfilDataResponse.affData.affdocumentType.toInt()

                if(documentTypePosition != 0){
                    idTypeDocument = documentTypePosition as Int
                }
            }
        }

    }

    /**
     * Uses Integer.parseInt, so "12" and "-4" pass, while " 12", "1.5" and "99999999999" (past Int
     * range) fail; each step is also printed to stdout.
     */
    fun isNumeric(string: String?): Boolean {
        println(String.format("Parsing string: \"%s\"", string))

        if (string == null || string == "") {
            println("String cannot be parsed, it is null or empty.")
            return false
        }

        try {
            Integer.parseInt(string)
            return true
        } catch (e: NumberFormatException) {
            println("Input String cannot be parsed to Integer.")
        }

        return false
    }

    /**
     * Sets the coordinate fields from the response; the address is kept in a local and only
     * displayed, so the directionHome field sent on save stays as it was.
     */
    private fun completeInformation(perfilPresenter: PerfilDataResponse) {
        latitudeHome = perfilPresenter.latitude
        longitudeHome = perfilPresenter.longitude
        val directionHome = perfilPresenter.directionHouse

        displayDirectionInformation(directionHome, perfilPresenter.latitude, perfilPresenter.longitude)

        // The header shows first and last name joined by one space, even when one of them is
        // empty.
        mNameAffiliateTextView!!.text = perfilPresenter.nameAffiliate + " " + perfilPresenter.lastName

        if (perfilPresenter.phone1.isNotEmpty()) {
            mCellPhoneTextInputEditText!!.setText(perfilPresenter.phone1)
        }

        if (perfilPresenter.phone2.isNotEmpty()) {
            mPhoneFixTextInputEditText!!.setText(perfilPresenter.phone2)
        }

        if (perfilPresenter.email.isNotEmpty()) {
            mEmailTextInputEditText!!.setText(perfilPresenter.email)
        }

        if (perfilPresenter.nameAffiliate.isNotEmpty()) {
            mNameTextInputEditText!!.setText(perfilPresenter.nameAffiliate)
        }

        if (perfilPresenter.id.isNotEmpty()) {
            mDocumentNumberTextInputEditText!!.setText(perfilPresenter.id)
        }

        if (perfilPresenter.lastName.isNotEmpty()) {
            mLastNameTextInputEditText!!.setText(perfilPresenter.lastName)
        }

        // Passing the circle view makes showImage take its URL branch.
        if (perfilPresenter.urlPhoto != null) {
            showImage(null, mPhotoUserCircleImageView, perfilPresenter.urlPhoto)
        }
    }

    private fun displayDirectionInformation(directionHome: String?, latitudeHome: String, longitudeHome: String) {
        if (latitudeHome.isNotEmpty() && longitudeHome.isNotEmpty()) {

            mMapImageView!!.visibility = View.VISIBLE

            if (activity != null) {
                Glide.with(requireActivity())
                    .load(getUrl(latitudeHome.toDouble(), longitudeHome.toDouble()))
                    .into(mMapImageView!!)
            }
        }
        if (directionHome?.isNotEmpty() == true) {
            mDirectionHomeTextView!!.text = directionHome
        } else {
            mDirectionHomeTextView!!.setText(R.string.direccion_residencia)
        }
    }

    /**
     * Builds a Google Static Maps request: centre at the point, zoom 20, 600x300 pixels and one
     * red marker labelled D (%7C is an encoded "|"), with the key from ConfigUtils.
     */
    private fun getUrl(latitude: Double, longitude: Double): String {
        return "https://maps.googleapis.com/maps/api/staticmap?center=" + latitude + "," + longitude +
                "&zoom=" + 20 +
                "&size=" + 600 + "x" + 300 + "&markers=color:red%7Clabel:D%7C" + latitude + "," +
                longitude + "&key=" + ConfigUtils.getActiveDistanceMatrixApiKey(activity)
    }

    /**
     * A local file wins over a URL and loads with Glide; otherwise a non-empty URL loads with
     * Picasso, falling back to the user drawable on error. Every branch targets
     * mPhotoUserCircleImageView, whatever view is passed in.
     */
    private fun showImage(fileImage: File?, circleImageView: CircleImageView?, urlPhoto: String?) {
        if (fileImage != null) {
            Glide.with(this)
                .load(fileImage)
                .into(mPhotoUserCircleImageView!!)
        } else if (circleImageView != null) {
            if (urlPhoto != null) {
                if (!urlPhoto.isEmpty()) {
                    Picasso.get().load(urlPhoto).error(R.drawable.user).into(mPhotoUserCircleImageView)
                }
            }
        }
        else if (urlPhoto != null) {
            if (!urlPhoto.isEmpty()) {
                Picasso.get().load(urlPhoto).error(R.drawable.user).into(mPhotoUserCircleImageView)
            }
        }
    }

    /**
     * Binds the save, address, password, map and photo actions; each listener uses a view that
     * initializeWidget must already have bound.
     */
    private fun clickButton() {
        mSaveInformationButton!!.setOnClickListener { attemptUpdate()}

        mDirectionHomeConstraintLayout!!.setOnClickListener {
            if (isAdded && activity != null) {

                // Unparseable or empty coordinates start the picker at 0.0,0.0.
                val location = LatLng(latitudeHome.toDoubleOrNull() ?: 0.0, longitudeHome.toDoubleOrNull() ?: 0.0)

                selectLocationDialog = SelectLocationDialog()
                selectLocationDialog!!.initialLatLng(location, false)
                selectLocationDialog!!.setCustomTittle(getString(R.string.b_squedad_direcc_n))
                selectLocationDialog!!.setValidateQuestion(false)
                // The picker's choice is delivered through ProfileFragmentClickButtonClosure,
                // which holds this fragment.
                selectLocationDialog!!.setSelectLatLngListener(ProfileFragmentClickButtonClosure(this))

                val transaction = requireActivity()
                    .supportFragmentManager
                    .beginTransaction()

                // Shown as a full-screen dialog through a transaction on the activity's fragment
                // manager.
                selectLocationDialog!!.show(transaction, "FullScreenDialog")

            }
        }
        mChangePasswordButton!!.setOnClickListener { showDialogChancePassword() }
        // the home's map opens the coordinate picker; its answer comes back as REQUEST_DIRECTION
        mMapImageView!!.setOnClickListener {
            val intent = Intent(activity, MapGetCoordinateActivity::class.java)
            intent.putExtra(LATITUDE_HOME, latitudeHome)
            intent.putExtra(LONGITUDE_HOME, longitudeHome)
            startActivityForResult(intent, REQUEST_DIRECTION)
        }


        // Opens a small chooser between gallery and camera; each option dismisses the chooser
        // before it starts its intent.
        mCameraImageView!!.setOnClickListener {
            if (isAdded && activity != null) {

                //Mensaje Personalizado

                val adb = MaterialDialog.Builder(requireActivity()).customView(R.layout.custom_service_photo, true).build()
                val dialogLayout = adb.customView

                val cameraMedia = dialogLayout!!.findViewById<View>(R.id.galeria_imagenes)
                cameraMedia.setOnClickListener {
                    adb.dismiss()
                    // destFile is set before the pick, and onActivityResult replaces it with the
                    // compressed copy.
                    destFile = ImageUtils.createDirectory(activity)
                    val galleryIntent = Intent(Intent.ACTION_PICK)
                    // The action set next replaces ACTION_PICK, so ACTION_GET_CONTENT is what is
                    // sent, limited to image types.
                    galleryIntent.action = Intent.ACTION_GET_CONTENT
                    galleryIntent.type = "image/*"
                    startActivityForResult(galleryIntent, PICK_GALLERY_IMAGE)
                }

                val mediaPhoto = dialogLayout.findViewById<View>(R.id.camara_fotografica)
                mediaPhoto.setOnClickListener {
                    adb.dismiss()
                    openCameraNew()
                }

                adb.show()
            }
        }
    }

    /**
     * The server flag decides whether a password change is offered.
     */
    private fun viewChangePass(viewPASS: Boolean) {
        if (viewPASS) {
            mChangePasswordButton!!.visibility = View.VISIBLE
        } else {
            mChangePasswordButton!!.visibility = View.GONE
        }
    }

    /**
     * The location is stored even when the map is not refreshed; the map and address update only
     * when the address is non-empty and neither coordinate is exactly 0.0. A null direction throws
     * on the !!.
     */
    internal fun setLatLng(location: LatLng, direction: String?) {

        if (isAdded && activity != null) {
            latitudeHome = location.latitude.toString()
            longitudeHome = location.longitude.toString()
            directionHome = direction

            if (directionHome!!.isNotEmpty() && location.latitude != 0.0 && location.longitude != 0.0) {
                mMapImageView!!.visibility = View.VISIBLE
                mDirectionHomeTextView!!.text = directionHome
                Glide.with(requireActivity())
                    .load(getUrl(location.latitude, location.longitude))
                    .into(mMapImageView!!)
            }
        }
    }

    /**
     * On Q and above a MediaStore row is created first and the camera writes into it; below Q a
     * file is created and shared through a FileProvider above Android M, or as a plain file Uri on
     * M and below, with its path kept in mPath for the media scan.
     */
    private fun openCameraNew() {

        try {
            if (activity == null) {
                return
            }

            mImageUtils = ImageUtilies()

            val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            var path: String? = null

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                path = mImageUtils!!.getPathDirectory(requireActivity())
                val contentValues =  ContentValues(1)
                contentValues.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                contentValues.put(MediaStore.Images.Media.DISPLAY_NAME, mImageUtils!!.nameImage("profile", "jpg"))
                contentValues.put( MediaStore.Images.Media.RELATIVE_PATH, path)
                // insert may return null, in which case the camera gets no output Uri and the read
                // in onActivityResult fails into its toast.
                captureImgUri = activity?.contentResolver?.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                // Grants the camera app read and write access to the new MediaStore Uri.
                takePictureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, captureImgUri);
            }
            else
            {
                // If the file cannot be created, no camera is started.
                val file: File = mImageUtils!!.createFile(requireActivity(), "profile", "jpg") ?: return
                captureImgUri = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                    FileProvider.getUriForFile(requireActivity(), "com.addiuva_sin_fronteras.provider", file)
                } else {
                    Uri.fromFile(file)
                }

                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, captureImgUri);
                mPath = file.path
            }
            startActivityForResult(takePictureIntent, PHOTO_CODE);

        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }

    }


    /**
     * Posted to the UI thread, so whether the fragment is attached is checked when the post runs;
     * the dialog's answers go to ProfileFragmentShowDialogChancePasswordClosure.
     */
    private fun showDialogChancePassword() {
        activity?.runOnUiThread {
            if (!isAdded) {
                return@runOnUiThread
            }
            if (activity != null) {
                val passwordDialog = GeneralDialog(requireActivity())
                passwordDialog.dialogType("formulario_de_tres_opciones")
                    .tittle(getString(R.string.cambiar_contrasenna))
                    .message("")
                    .cancelable(true)
                    .onDialogFormularyThreeOption(ProfileFragmentShowDialogChancePasswordClosure(this, passwordDialog))
                    .show()
            }
        }
    }

    /**
     * Matching is checked before length, and each failure shows its own toast; for example
     * "abc1234" twice matches but has 7 characters, so it fails with the length message.
     */
    internal fun validatePassword(password: String, confirmation: String): Boolean {
        if (password == confirmation) {
            if (validateLongPassword(password))
                return true
            else {
                Toast.makeText(activity, R.string.contrasenna_debe_tener_minimo_caracteres, Toast.LENGTH_SHORT).show()
                return false
            }
        } else {
            Toast.makeText(activity, R.string.contrasennas_no_coinciden, Toast.LENGTH_SHORT).show()
            return false
        }
    }


    /**
     * True for 8 or more characters.
     */
    fun validateLongPassword(password: String): Boolean {
        return if (password.length < 8) {
            false
        } else {
            true
        }
    }

    /**
     * Clears old field errors, then proceeds only when every field has non-null text.
     */
    private fun attemptUpdate() {

        // Reset errors.
        mCellPhoneTextInputEditText!!.error = null
        mPhoneFixTextInputEditText!!.error = null
        mEmailTextInputEditText!!.error = null
        mDocumentNumberTextInputEditText!!.error = null
        mNameTextInputEditText!!.error = null
        mLastNameTextInputEditText!!.error = null

        if (mCellPhoneTextInputEditText!!.text != null && mPhoneFixTextInputEditText!!.text != null &&
            mEmailTextInputEditText!!.text != null &&
            mDocumentNumberTextInputEditText!!.text != null &&
            mNameTextInputEditText!!.text != null &&
            mLastNameTextInputEditText!!.text != null) {

            val txtCelular: String = mCellPhoneTextInputEditText!!.text.toString()
            val txtFijo: String = mPhoneFixTextInputEditText!!.text.toString()
            val txtEmail: String = mEmailTextInputEditText!!.text.toString()
            val txtCC: String = mDocumentNumberTextInputEditText!!.text.toString()
            val txtNombre: String = mNameTextInputEditText!!.text.toString()
            val txtApellido: String = mLastNameTextInputEditText!!.text.toString()

            // The last name is split on single spaces: "X Y" gives apellido1 X and apellido2 Y,
            // "X" gives an empty apellido2, and "X  Y" with two spaces gives ["X", "", "Y"], so
            // apellido2 is empty; words past the second are dropped from that call, while the
            // multipart call sends the full last name.
            val txtApellidos = txtApellido.split(" ")

            // An empty email is accepted; a non-empty one must pass validateEmail, or the field
            // shows an error and nothing is sent.
            var success = false
            if (txtEmail.isNotEmpty()) {
                if (RegistroActivity.validateEmail(txtEmail)) {
                    success = true
                } else {
                    mEmailTextInputEditText!!.error = getString(R.string.correo_no_valido)
                }

            } else {
                success = true
            }

            if (success) {
                // The display names are saved locally before the requests are sent, whatever the
                // server answers.
                ConfigUtils.setDisplayNameUser(requireContext(), txtNombre)
                ConfigUtils.setDisplayLastNameUser(requireContext(), txtApellido)

                val apellido2 = if (txtApellidos.size > 1)  txtApellidos[1] else ""
                val apellido1 = txtApellidos[0]


                mPresenter!!.setDataToUpdateNew(mToken, mClientId!!, mUserName, affkey, txtNombre, txtEmail,
                    twoFactorAuth, apellido1, apellido2, idTypeDocument,
                    txtCC, directionHome, txtCelular, txtFijo
                )
                // the home coordinates and the photo go by the multipart edit (fields in Webservice.sendUserProfileUpdate's order)
                mPresenter!!.setDataToUpdate(createPartFromString(idAfiliado), createPartFromString(mCountry),
                    createPartFromString(txtCelular), createPartFromString(txtFijo), createPartFromString(txtEmail),
                    createPartFromString(txtCC), createPartFromString(idTypeDocument.toString()), createPartFromString(txtNombre),
                    createPartFromString(txtApellido), createPartFromString(latitudeHome), createPartFromString(longitudeHome),
                    createPartFromString(mTokenNumber), createPartFromString(directionHome), generateFilesMultipart(destFile))

            }

        }
    }


    /**
     * Null becomes an empty form field, so, for example, a null directionHome is sent as "".
     */
    private fun createPartFromString(data: String?): RequestBody {
        return if (data == null) {
            RequestBody.create(MultipartBody.FORM, "")
        } else RequestBody.create(MultipartBody.FORM, data)
    }


    /**
     * Media type of the photo part, parsed once per fragment.
     */
    private val MEDIA_TYPE_IMAGE = MediaType.parse("image/*")

    /**
     * Looks up the file path in the DATA column of the row behind the Uri; with no activity or no
     * cursor it returns "", and the cursor is closed after the read.
     */
    private fun getNamePathFOfile(fileUri: Uri?): String {
        var cursor: Cursor? = null
        var filePath = ""
        if (activity != null) {
            cursor = activity?.contentResolver?.query(fileUri!!, null, null, null, null)
        }
        if (cursor != null) {
            val idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA)

            cursor.moveToFirst()
            filePath = cursor.getString(idx)
            cursor.close()
        }
        return filePath
    }


    /**
     * A "foto" part is built in both branches; without a file it has an empty file name and an
     * empty body.
     */
    private fun generateFilesMultipart(file: File?): MultipartBody.Part {

        val perfil: MultipartBody.Part

        if (file != null) {
            perfil = MultipartBody.Part.createFormData("foto", file.name, RequestBody.create(MEDIA_TYPE_IMAGE, file))
        } else {
            perfil = MultipartBody.Part.createFormData("foto", "", RequestBody.create(MEDIA_TYPE_IMAGE, ""))
        }

        return perfil
    }

    /**
     * Country falls back to "CO" and the affiliate and account ids to "0". The session must have
     * at least one client, or clients[0] throws.
     */
    private fun loadPreferences(context: Context) {
        if (activity != null) {
            pref = activity?.getSharedPreferences("PamData", Context.MODE_PRIVATE)
            mCountry = pref?.getString("country", "CO")
            idAfiliado = pref?.getString("idafiliado", "0")
            accountId = pref?.getString("idcuenta", "0")


            mAffiliate = ConfigUtils.getDataLogin(context)
            mTokenNumber = mAffiliate!!.access
            mToken = "Bearer $mTokenNumber"
            mClientId = mAffiliate!!.user.clients[0].cltId
            mUserName = mAffiliate!!.user.userName
            mIdUser = mAffiliate!!.user.id
            affkey = mAffiliate!!.user.affKey

            // The launching intent may carry a preset address; without one directionHome becomes
            // null.
            directionHome = (activity?.intent?.getStringExtra("direccion_casa"))
            // no home picked: empty, so that a save keeps the stored home and the picker starts where the phone is
            val home = activity?.intent?.takeIf { it.hasExtra("latitud_casa") }
            latitudeHome = home?.getDoubleExtra("latitud_casa", 0.0)?.toString() ?: ""
            longitudeHome = home?.getDoubleExtra("longitud_casa", 0.0)?.toString() ?: ""
        }
    }

    /**
     * Registers the callbacks of the camera helper; when a photo Uri is found it is decoded into a
     * new destFile, and that bitmap is shown at once.
     */
    private fun setupCameraIntentHelper() {
        imageUtils = ImageUtils(activity, object : CameraIntentHelperCallback() {
            override fun onPhotoUriFound(dateCameraIntentStarted: Date, photoUri: Uri, rotateXDegrees: Int) {
                if (activity != null) {
                    val photo = activity?.let { BitmapHelper.readBitmap(it, photoUri) }
                    if (photo != null) {
                        val myFile = File(photoUri.path);

                        destFile = ImageUtils.createDirectory(activity)
                        val bmp =  ImageUtils.decodeFile(myFile, destFile)

                        mPhotoUserCircleImageView!!.setImageBitmap(bmp)
                    }
                }
            }

            // The helper asks here to remove a photo file it no longer needs.
            public override fun deletePhotoWithUri(photoUri: Uri) {
                BitmapHelper.deleteImageWithUriIfExists(photoUri, activity)
            }

            // Each failure callback only shows a toast and changes no state.
            public override fun onSdCardNotMounted() {
                Toast.makeText(activity, R.string.almacenamiento_externo_requerido,
                    Toast.LENGTH_LONG).show()
            }

            public override fun onCanceled() {
                Toast.makeText(activity, R.string.compra_cancelada, Toast.LENGTH_LONG).show()
            }

            public override fun onCouldNotTakePhoto() {
                Toast.makeText(activity, R.string.problema_con_su_camara, Toast.LENGTH_LONG).show()
            }

            public override fun onPhotoUriNotFound() {
                Toast.makeText(activity, R.string.no_se_pudo_cargar_imagen, Toast.LENGTH_LONG).show()
            }

            override fun logException(e: Exception) {
                Toast.makeText(activity, R.string.algo_salio_mal, Toast.LENGTH_LONG).show()
            }
        })
    }


    /**
     * Binds every view from the root, then, with an activity present, creates the progress dialog,
     * asks for camera and storage permissions and starts the first profile fetch.
     */
    private fun initializeWidget() {
        mDocumentNumberTextInputEditText =  view?.findViewById(R.id.textInputEditTextDocumentNumber)
        mDirectionHomeConstraintLayout = view?.findViewById(R.id.constraint_layout_direction_home)
        mCellPhoneTextInputEditText = view?.findViewById(R.id.textInputEditTextCellPhone)
        mPhoneFixTextInputEditText = view?.findViewById(R.id.textInputEditTextPhoneFix)
        mLastNameTextInputEditText = view?.findViewById(R.id.textInputEditTextLastName)
        mEmailTextInputEditText = view?.findViewById(R.id.textInputEditTextEmail)
        mNameTextInputEditText = view?.findViewById(R.id.textInputEditTextName)
        mChangePasswordButton = view?.findViewById(R.id.buttonChangePassword)
        mPhotoUserCircleImageView = view?.findViewById(R.id.imageView_user)
        mNameAffiliateTextView = view?.findViewById(R.id.nombre_afiliado)
        mSaveInformationButton = view?.findViewById(R.id.buttonSaveData)
        mDocumentTypeSpinner = view?.findViewById(R.id.document_type)
        mCameraImageView = view?.findViewById(R.id.imageViewCamera)
        // The address text view is looked up by an id from another package's R class.
        mDirectionHomeTextView = view?.findViewById(com.addiuva_sin_fronteras.R.id.tittle)
        selectDoubleFact = view?.findViewById(R.id.selectDoubleFact)
        mMapImageView = view?.findViewById(R.id.map)

        // Keeps twoFactorAuth in step with the switch, which attemptUpdate then sends.
        selectDoubleFact?.setOnCheckedChangeListener{ compoundButton, isChecked -> twoFactorAuth = isChecked }

        if (activity != null) {

            (activity as DrawerActivity).displayNotifications = true
            (activity as BaseActivity).statusBellIcon()

            mMaterialProgressBar = DialogUtils.getProgressBar(requireActivity(), getString(R.string.cargando))

            // All three permissions are requested when either camera or read storage is missing.
            if (ActivityCompat.checkSelfPermission(requireActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                    || ActivityCompat.checkSelfPermission(requireActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(requireActivity(),
                    arrayOf(
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE),0);
            }
            // Needs loadPreferences to have filled mToken, mClientId, mUserName and mIdUser; a
            // null id throws on the !!.
            setPresenter(PerfilPresenter(activity, this))
            mPresenter!!.getDataFromLoggedInUser(mToken, mClientId!!, mUserName, mIdUser!!)
        }
    }
}
