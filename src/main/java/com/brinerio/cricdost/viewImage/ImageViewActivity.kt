/*
 * Full-screen swipeable image viewer. onCreate takes an ImageData list from the "IMAGE_LIST" extra
 * and a start index from "IMAGE_POS". It gives the list to an adapter that builds one
 * ViewImageFragment per image, attaches the adapter to the pager, then jumps to the index. The
 * page indicator shows only for two or more images, and the back button finishes the activity.
 */
package com.brinerio.cricdost.viewImage

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.brinerio.cricdost.databinding.ActivityImageViewBinding
import com.brinerio.cricdost.viewpagerUtils.ZoomOutPageTransformer

class ImageViewActivity : AppCompatActivity() {

    private var _binding: ActivityImageViewBinding? = null
    private val binding get() = _binding!!
    private var pos=0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ActivityImageViewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val intent = intent
        val viewPager: ViewPager2 = binding.viewPager
        val sectionsPagerAdapter = SectionsPagerAdapter(this)
        if (intent.hasExtra("IMAGE_LIST")) {
            // A missing list extra leaves an empty list, giving zero pages.
            sectionsPagerAdapter.imageList = intent.getParcelableArrayListExtra("IMAGE_LIST") ?: ArrayList()
        }
        if(intent.hasExtra("IMAGE_POS")){
            pos=intent.getIntExtra("IMAGE_POS",0)
        }
        viewPager.adapter = sectionsPagerAdapter
        viewPager.setPageTransformer(ZoomOutPageTransformer())
        binding.indicatorView.setupWithViewPager(binding.viewPager)
        // Set only after the adapter is attached; pos 2 opens the third image.
        viewPager.currentItem=pos
        if(sectionsPagerAdapter.imageList.size>1)binding.indicatorView.visibility=View.VISIBLE
        else  binding.indicatorView.visibility=View.GONE

        binding.backButton.setOnClickListener {
            finish()
        }
    }

    class SectionsPagerAdapter(fa: FragmentActivity) : FragmentStateAdapter(fa) {
        var imageList: List<ImageData> = ArrayList()
        override fun getItemCount(): Int {
            return imageList.size
        }

        override fun createFragment(position: Int): Fragment {
            // A null imageUri becomes the string "null", which the fragment treats as no Uri.
            return ViewImageFragment.newInstance(imageList[position].imageUrl, imageList[position].imageUri.toString())
        }

    }
}
