/*
 * Runs an onboarding pager: onViewCreated sizes an OnBoardingAdapter from the on_boarding_titles
 * array, registers pageChangeCallback and wires the skip and get-started buttons to
 * ButtonClickListener. Each page selection updates four indicator dots and swaps which button
 * shows. It then plays the container's TransitionDrawable and afterwards loads the drawable for
 * the next move. currentPosition is the state shared across selections; it starts at -1 and only
 * the callback writes it. The callback is unregistered in onDestroyView, and get-started leaves
 * the tutorial for the main activity or the OTP login screen.
 */
package com.brivono.splash.presentation

import android.graphics.drawable.TransitionDrawable
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import app.splash.presentation.OnBoardingAdapter
import app.splash.presentation.SplashViewModel
import com.google.android.material.button.MaterialButton
import com.brivono.android.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class TutorialFragment : Fragment(R.layout.fragment_tutorial) {

    companion object {
        /**
         * Index of the first page; the callback handles indexes 0 to 3 as the four dot pages.
         */
        private const val DEFAULT_PAGE_INDEX = 0
    }

    private val viewModel: SplashViewModel by viewModel()

    /**
     * This initializer runs before currentPosition and transitionDuration are declared, but it
     * only reads them when a page is selected, after construction has finished.
     */
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            requireView().apply {
                //同步底部指示器
                val initialCircle = findViewById<View>(R.id.on_boarding_initial_circle)
                val middleCircle = findViewById<View>(R.id.on_boarding_middle_circle)
                val lastCircle = findViewById<View>(R.id.on_boarding_last_circle)
                val finalCircle = findViewById<View>(R.id.on_boarding_final_circle)
                // The selected dot gets alpha 1.0 and the other three 0.54; a position outside
                // 0..3 leaves all dot alphas unchanged.
                when (position) {
                    DEFAULT_PAGE_INDEX -> {
                        initialCircle.alpha = 1.0f
                        middleCircle.alpha = 0.54f
                        lastCircle.alpha = 0.54f
                        finalCircle.alpha = 0.54f
                    }
                    1 -> {
                        initialCircle.alpha = 0.54f
                        middleCircle.alpha = 1.0f
                        lastCircle.alpha = 0.54f
                        finalCircle.alpha = 0.54f
                    }
                    2 -> {
                        initialCircle.alpha = 0.54f
                        middleCircle.alpha = 0.54f
                        lastCircle.alpha = 1.0f
                        finalCircle.alpha = 0.54f
                    }
                    3 -> {
                        initialCircle.alpha = 0.54f
                        middleCircle.alpha = 0.54f
                        lastCircle.alpha = 0.54f
                        finalCircle.alpha = 1.0f
                    }
                }

                //同步Button按钮
                val viewPager = findViewById<ViewPager2>(R.id.on_boarding_view_pager)
                // Not null here because onViewCreated sets the adapter before it registers this
                // callback.
                val adapter = viewPager.adapter!!
                val skipBtn = findViewById<MaterialButton>(R.id.skip)
                val getStarted = findViewById<MaterialButton>(R.id.get_started)
                // With four titles, itemCount is 4, so only position 3 hides skip and shows get
                // started.
                if (position == adapter.itemCount - 1) {
                    skipBtn.visibility = View.GONE
                    getStarted.visibility = View.VISIBLE
                } else {
                    skipBtn.visibility = View.VISIBLE
                    getStarted.visibility = View.GONE
                }
                //检查页码
                if (position < DEFAULT_PAGE_INDEX || position > 3) {
                    return
                }
                // 第一页且之前没有选中过页面
                if (position == 0 && currentPosition == -1) {
                    return
                }
                //同步背景渐变动
                val onboardingMainContainer = findViewById<ConstraintLayout>(R.id.on_boarding_main_container)
                // The cast throws ClassCastException unless the background is a
                // TransitionDrawable, so every drawable set below must also be one for the next
                // selection.
                val backgroundDrawable = onboardingMainContainer.background as TransitionDrawable
                backgroundDrawable.startTransition(transitionDuration.toInt())
                // Copied here because currentPosition is overwritten at the end of this block,
                // before the coroutine reads it 200 ms later.
                val previousPosition = currentPosition
                GlobalScope.launch(Dispatchers.Main) {
                    // Waits out the transition so the background is replaced only after the
                    // animation has run.
                    delay(transitionDuration)
                    when (position) {
                        0 -> {
                            val resourceId = R.drawable.first_second
                            onboardingMainContainer.setBackgroundResource(resourceId)
                        }
                        1 -> {
                            // Moving 0 to 1 gives previousPosition 0 and second_to_third; moving 2
                            // to 1 gives second_to_first.
                            val resourceId = if (previousPosition == 0) {
                                R.drawable.second_to_third
                            } else {
                                R.drawable.second_to_first
                            }
                            onboardingMainContainer.setBackgroundResource(resourceId)
                        }
                        2 -> {
                            // Moving 1 to 2 gives third_to_second; arriving from any other page,
                            // such as 3, gives first_second.
                            val resourceId = if (previousPosition == 1) {
                                R.drawable.third_to_second
                            } else {
                                R.drawable.first_second
                            }
                            onboardingMainContainer.setBackgroundResource(resourceId)
                        }
                        3 -> {
                            val resourceId = R.drawable.second_to_first
                            onboardingMainContainer.setBackgroundResource(resourceId)
                        }
                    }
                }
                //更新页面索引
                currentPosition = position
            }
        }
    }


    private var currentPosition = -1

    /**
     * Milliseconds, used both as the transition length and as the coroutine delay.
     */
    private val transitionDuration = 200L

    /**
     * Handles both buttons by index: 0 advances the pager, 1 leaves the tutorial; onViewCreated
     * uses only these two values.
     */
    class ButtonClickListener(
        private val index: Int,
        private val fragment: TutorialFragment
    ) : View.OnClickListener {
        override fun onClick(view: View) {
            when (index) {
                0 -> {
                    with(fragment.requireView()) {
                        val viewPager = findViewById<ViewPager2>(R.id.on_boarding_view_pager)
                        val currentItem = viewPager.currentItem
                        // Moves forward one page rather than jumping to the last page.
                        viewPager.setCurrentItem(currentItem + 1)
                    }
                }
                1 -> {
                    // Clears the loading flag before either navigation.
                    fragment.viewModel.configRepository.setLoading(false)
                    if (fragment.viewModel.isConfigEnabled()) {
                        fragment.findNavController().navigate(
                            R.id.action_TutorialFragment_to_MainActivity, null
                        )
                        // Finishes the host activity after navigating to MainActivity, so it does
                        // not stay beneath it.
                        fragment.activity?.finish()
                    } else {
                        fragment.findNavController().navigate(
                            R.id.action_TutorialFragment_to_LoginOtpFragment, null
                        )
                    }
                }
                else -> throw NullPointerException()
            }
        }
    }

    override fun onDestroyView() {
        // Unregisters while the view still exists, so the callback stops touching views after
        // teardown.
        view?.findViewById<ViewPager2>(R.id.on_boarding_view_pager)
            ?.unregisterOnPageChangeCallback(pageChangeCallback)
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        //注销ViewPager2的页面监听
        try {
            // By onDestroy the view is already gone, so requireView throws IllegalStateException,
            // which the empty catch absorbs.
            with(requireView()) {
                findViewById<ViewPager2>(R.id.on_boarding_view_pager).unregisterOnPageChangeCallback(
                    pageChangeCallback
                )
            }
        } catch (_: Exception) {
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        //注册ViewPager2
        val tutorialPageSize = resources.getStringArray(R.array.on_boarding_titles).size
        val onBoardingAdapter = OnBoardingAdapter(this, tutorialPageSize)
        val viewPager2 = view.findViewById<ViewPager2>(R.id.on_boarding_view_pager)
        viewPager2.adapter = onBoardingAdapter
        viewPager2.registerOnPageChangeCallback(pageChangeCallback)
        //设置跳过按钮点击事件
        val skipBtn = view.findViewById<MaterialButton>(R.id.skip)
        skipBtn.setOnClickListener(ButtonClickListener(
            index = 0,
            fragment = this
        ))
        //设置开始按钮点击事件
        val beginBtn = view.findViewById<MaterialButton>(R.id.get_started)
        beginBtn.setOnClickListener(
            ButtonClickListener(
                index = 1,
                fragment = this
            )
        )
    }
}
