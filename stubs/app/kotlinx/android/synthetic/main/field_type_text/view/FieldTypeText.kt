// Stand-in for the view accessors that the retired kotlin-android-extensions compiler plugin made for
// the layout field_type_text (the plugin is gone from Kotlin): the same lookups, written by hand, for
// the views DataAdditionalAdapter reads.
package kotlinx.android.synthetic.main.field_type_text.view

import android.view.View
import android.widget.TextView

import com.android.americanassist.afiliado.R

val View.tittle: TextView
    get() = findViewById<TextView>(R.id.tittle)!!

val View.content: TextView
    get() = findViewById<TextView>(R.id.content)!!
