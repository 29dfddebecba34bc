/*
 * Shows the bank news list in a RecyclerView with a progress view, both driven by NewsViewModel.
 * The view model is registered through provideViewModel with NewsViewModel.Factory and read back
 * with vm. On view creation the toolbar title, the adapter and then the observers are set up in
 * that order, because the newsList observer writes into the adapter that initViews builds. A
 * tapped row sends its id to onNewsItemClicked.
 */
package kz.landavo.starbanking.ui.screens.more.news

import android.os.Bundle
import android.view.View

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView

import kotlin.reflect.KClass

import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.base.BaseSecondaryFragment
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.widgets.ProgressView
import kz.landavo.starbanking.utils.extension.visible
import kz.landavo.starbanking.utils.localizer.Localizer

class NewsFragment : BaseSecondaryFragment() {

    override val layoutId = R.layout.fragment_news

    /**
     * Looked up again on each access, and requireView throws outside the fragment's view lifetime.
     */
    private val vProgress: ProgressView get() = requireView().findViewById(R.id.progress)
    private val recyclerView: RecyclerView get() = requireView().findViewById(R.id.news_recycler_view)
    private lateinit var newsAdapter: NewsAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        vToolbar?.let { setupToolbar(it, Localizer.getString(R.string.more_bank_news)) }
        initViews()
        configViewModel()
    }

    private fun initViews() {
        newsAdapter = NewsAdapter {
            viewModel().onNewsItemClicked(it.id)
        }
        recyclerView.adapter = newsAdapter
        recyclerView.setHasFixedSize(false)
    }

    private fun configViewModel() = viewModel().run {
        progress.observe(viewLifecycleOwner, Observer {
            // While loading, the progress view shows and the list is gone. A null progress value
            // hides both.
            vProgress.visible(it == true, View.GONE)
            recyclerView.visible(it == false, View.GONE)
        })

        newsList.observe(viewLifecycleOwner, Observer {
            newsAdapter.setItems(it!!)
        })
    }

    override fun provideViewModel(): Map<KClass<*>, () -> StrongViewModel?> {
        return mapOf(vmCreator(NewsViewModel::class, NewsViewModel.Factory()))
    }

    fun viewModel(): NewsViewModel = vm(NewsViewModel::class)

    companion object {
        fun newInstance() : NewsFragment = NewsFragment()
    }

}
