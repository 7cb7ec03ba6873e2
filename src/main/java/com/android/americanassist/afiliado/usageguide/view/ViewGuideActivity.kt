/*
 * Hosts a swipeable usage guide. onCreate inflates the layout, then initializeWidgets gives the
 * ViewPager a ViewGuideAdapter and links the DotsIndicator to that same pager, so the dots follow
 * the current page.
 */
package com.android.americanassist.afiliado.usageguide.view

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager

import com.android.americanassist.afiliado.R
import com.android.americanassist.afiliado.usageguide.view.adapter.ViewGuideAdapter
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator

class ViewGuideActivity : AppCompatActivity() {

    private lateinit var viewGuideAdapter: ViewGuideAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_view_guide)
        initializeWidgets()
    }

    private fun initializeWidgets() {
        viewGuideAdapter = ViewGuideAdapter(this)
        findViewById<ViewPager>(R.id.view_pager_guide).adapter = viewGuideAdapter
        findViewById<DotsIndicator>(R.id.dots_indicator)
            .setViewPager(findViewById(R.id.view_pager_guide))
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // finishAffinity also finishes the activities below this one that share its affinity, so
        // back leaves the guide and the screens before it.
        finishAffinity()
    }
}
