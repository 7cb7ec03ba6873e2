/*
 * Supplies the six pages of the usage guide to a ViewPager, matching the title, text and image
 * arrays by index. instantiateItem inflates a new page, stores references to its views in the
 * fields, and then fills it. The first and last pages are styled by displayViewSkip, which relies
 * on those fields having just been set by the same call. The inflated view itself is the page key:
 * destroyItem removes it and isViewFromObject matches it. Tapping the text on either end page ends
 * the guide and opens login.
 */
package com.android.americanassist.afiliado.usageguide.view.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.viewpager.widget.PagerAdapter

import com.android.americanassist.afiliado.R
import com.android.americanassist.afiliado.general.services.CoordinatesService
import com.android.americanassist.afiliado.general.utils.ConfigUtils
import com.android.americanassist.afiliado.login.LoginActivity

class ViewGuideAdapter(val context: Context) : PagerAdapter() {

    var layoutInflater: LayoutInflater? = null
    /**
     * These point to the views of the most recently instantiated page, and each instantiateItem
     * call overwrites them.
     */
    private var imageViewGuide: ImageView? = null
    private var titleViewGuide: TextView? = null
    private var textViewGuide: TextView? = null
    private var containerRelative: RelativeLayout? = null
    private var imageViewLogo: ImageView? = null
    /**
     * Indexed by page position. The null entries at 0 and 5 mean the end pages show no guide
     * image; for example, position 2 shows notificaciones.
     */
    private val mArrayImage = arrayOf(
        null,
        R.drawable.solicitud_asistencia,
        R.drawable.notificaciones,
        R.drawable.servicios_activos,
        R.drawable.menu,
        null
    )
    private val mArrayTitle = arrayOf(
        context.getString(R.string.bienvenido_mas_servicios),
        context.getString(R.string.pide_asistencia),
        context.getString(R.string.titulo_notificaciones),
        context.getString(R.string.titulo_servicios_activos),
        context.getString(R.string.titulo_perfil_configuraciones),
        context.getString(R.string.finalizado_inica_sesion)
    )
    private val mArrayText = arrayOf(
        context.getString(R.string.breve_guia_funcionamiento),
        context.getString(R.string.contenido_pide_asistencia),
        context.getString(R.string.contenido_notificaciones_tutorial),
        context.getString(R.string.contenido_servicios_activos_tutorial),
        context.getString(R.string.contenido_perfil_tutorial),
        context.getString(R.string.contenido_finalizado_tutorial)
    )

    /**
     * The count is six, taken from the title array. The image and text arrays must keep the same
     * length, or indexing by position runs out of range.
     */
    override fun getCount(): Int {
        return mArrayTitle.size
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        // instantiateItem returns the page's root view as its key, so the key is compared with the
        // view directly. The cast throws for any other type.
        return view == obj as RelativeLayout
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as RelativeLayout)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)
                as LayoutInflater
        val view = layoutInflater?.inflate(R.layout.slider_view_guide, container, false)
        imageViewGuide = view?.findViewById(R.id.image_view_guide)
        titleViewGuide = view?.findViewById(R.id.title_view_guide)
        textViewGuide = view?.findViewById(R.id.text_view_guide)
        containerRelative = view?.findViewById(R.id.container_view_guide)
        imageViewLogo = view?.findViewById(R.id.image_view_logotype)
        when (position) {
            0 -> displayViewSkip(position)
            5 -> displayViewSkip(position)
            else -> {
                // The null check guards the !!, so a null entry leaves the image unset.
                if (mArrayImage[position] != null) { imageViewGuide?.setImageResource(mArrayImage[position]!!) }
                titleViewGuide?.text = mArrayTitle[position]
                textViewGuide?.text = mArrayText[position]
            }
        }
        container.addView(view)
        return view!!
    }

    private fun displayViewSkip(position: Int) {
        containerRelative?.background = ContextCompat.getDrawable(context, R.drawable.fondo_app)
        imageViewLogo?.visibility = View.VISIBLE
        titleViewGuide?.text = mArrayTitle[position]
        textViewGuide?.text = mArrayText[position]
        titleViewGuide?.setTextColor(context.getColor(R.color.gray_300))
        textViewGuide?.setTextColor(context.getColor(R.color.gray_300))
        // Only the end pages get this listener. A tap calls setStatusViewUsageGuide with true,
        // stops CoordinatesService and starts LoginActivity.
        textViewGuide?.setOnClickListener {
            ConfigUtils.setStatusViewUsageGuide(context, true)
            val intent = Intent(context, LoginActivity::class.java)
            context.stopService(Intent(context, CoordinatesService::class.java))
            context.startActivity(intent)
        }
    }
}
