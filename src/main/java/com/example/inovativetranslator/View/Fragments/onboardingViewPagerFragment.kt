/*
 * Shows onboarding as a ViewPager2 whose pages are built fresh in each onCreateView. The first two
 * pages and the full-screen ad page get this fragment as their ViewPagerNavigator, so they can
 * move the pager through navigateToNextFragment. The ad page goes in third only when the remote
 * config string Onboarding_Full_Native equals "1". A back-press callback tied to the view
 * lifecycle opens the translator home screen instead of leaving onboarding.
 */
package com.example.inovativetranslator.View.Fragments

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import com.example.inovativetranslator.R
import com.example.inovativetranslator.Utils.isAlive
import com.example.inovativetranslator.View.adapters.MyPagerAdapter
import com.example.inovativetranslator.databinding.FragmentOnboardingViewPagerBinding
import com.example.onboarding.OnBoardingScreen2Fragment
import com.example.onboarding.onBoardingScreen1Fragment
import com.example.onboarding.onBoardingScreen3Fragment
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.remoteConfig
import com.dortalor.android.sdk.example.FullScreenAddFragment

class onboardingViewPagerFragment : Fragment(), ViewPagerNavigator {

    lateinit var viewPager2: ViewPager2
    val binding by lazy { FragmentOnboardingViewPagerBinding.inflate(layoutInflater) }

    var fragment1: onBoardingScreen1Fragment? = null
    var fragment2: OnBoardingScreen2Fragment? = null
    var fragment3: FullScreenAddFragment? = null
    var fragment4: onBoardingScreen3Fragment? = null
    var adapter: MyPagerAdapter? = null

    /**
     * Sets the page by its adapter index. Whether the ad page was added shifts the last page from
     * index 3 to index 2.
     */
    override fun navigateToNextFragment(position: Int) {
        binding.ViewPager.currentItem = position
    }

    private val backPressHandler = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // Navigating only while onboarding is the current destination keeps the action from
            // firing elsewhere, where the NavController could not resolve it.
            if (findNavController().currentDestination?.id == R.id.onboardingViewPagerFragment) {

                findNavController().navigate(R.id.action_onboardingViewPagerFragment_to_myTranslatorHomeFragment2)

            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        isAlive { activity ->
            val fragmentActivity = activity as FragmentActivity

            fragmentActivity.onBackPressedDispatcher.addCallback(viewLifecycleOwner,backPressHandler)

            viewPager2 = binding.ViewPager
            adapter = MyPagerAdapter(
                childFragmentManager,
                viewLifecycleOwner.lifecycle
            )


            // Keeps up to four pages alive off screen on each side, so none of the at most four
            // pages is recreated while swiping.
            viewPager2.offscreenPageLimit=4
            // With state saving off, the pager restores no saved position and always starts from
            // the freshly added pages.
            viewPager2.isSaveEnabled=false

            fragment1 = onBoardingScreen1Fragment(this@onboardingViewPagerFragment)




            fragment2 = OnBoardingScreen2Fragment(this@onboardingViewPagerFragment)
            fragment3  = FullScreenAddFragment(this@onboardingViewPagerFragment)
            fragment4 = onBoardingScreen3Fragment()


            adapter?.addFragment(fragment1!!, "1")
            adapter?.addFragment(fragment2!!, "2")
                val

                        // Any value other than exactly "1" leaves the ad page out.
                        fullNative=Firebase.remoteConfig.getString("Onboarding_Full_Native")
            Log.d("value__", "onCreateView: $fullNative")

            // The full-screen ad page is only shown when remote config enables it
            if ( fullNative=="1"){
                adapter?.addFragment(fragment3!!, "3")
            }
            adapter?.addFragment(fragment4!!, "4")


            viewPager2.adapter = adapter

        }

        return binding.root
    }


}
