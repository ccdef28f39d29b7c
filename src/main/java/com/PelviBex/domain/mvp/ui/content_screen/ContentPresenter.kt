package com.pelvibex.domain.mvp.ui.content_screen

import com.pelvibex.domain.data.Category
import com.pelvibex.domain.data.FullNews
import com.pelvibex.domain.data.News
import com.pelvibex.domain.data.NewsArgs
import com.pelvibex.domain.mvp.adapter.NewsAdapterMvp
import com.pelvibex.domain.mvp.base.ui.BasePresenterImpl
import com.pelvibex.domain.use_case.WithArgUseCase
import com.pelvibex.domain.use_case.WithoutArgUseCase
import io.reactivex.Single

class ContentPresenter(
    private var newsToShow: News?,
    private val categoryIDtoShow : String
) : BasePresenterImpl<ContentMvp.View>(), ContentMvp.Presenter, NewsAdapterMvp.Presenter {

    override var adapter: NewsAdapterMvp.Adapter? =null
    private val getCategory : WithoutArgUseCase<Single<List<Category>>> by lazy {
            useCases.getCategories
        }
    private val getNews : WithArgUseCase<NewsArgs, Single<List<News>>> by lazy {
            useCases.getNews
        }

    private val getFullNews : WithArgUseCase<Long, Single<FullNews>> by lazy {
            useCases.getFullNews
        }

    private val isLoad : MutableMap<String, Boolean> = mutableMapOf()

    // The href of the category that newsToShow was opened in, until that category's first page
    private var pathToShow : String? = null

    override fun onAdapterCreated() {
        sendReq()
    }

    override fun onCreate() {
        // Categories are requested only when the adapter reports back through onAdapterCreated.
        view?.onAdapterCreated(this)
    }

    override fun onItemClick(list: List<News>, position: Int,categoryPosition: Int, path: String) {
        // Nothing to do if the clicked news is already shown in this category
        if (
            list.isEmpty()
            || position < 0
            || position >= list.size
            ||(
            adapter?.items?.get(categoryPosition)
                ?.fullNews
                ?.idNews == list[position].idNews
        )
        ) {
            return
        }
        // Tablets load the full news into the category's row; other devices hand the whole list to
        // the view.
        if (isTablet)
            loadFullNews(list[position],categoryPosition, path)
        else
            view?.showFullNews(list,position)
    }

    private fun loadFullNews(
        news: News,
        categoryPosition: Int,
        path: String
    ) {
        subscribeUi(
            getFullNews.invoke(news.idNews),
            onSuccess = {onFullNewsSuccess(it,categoryPosition, path)},
            onError = ::onError
        )
    }

    private fun onFullNewsSuccess(fullNews: FullNews, categoryPosition: Int, path: String) {
        // Once the pending news has loaded, the other categories' first pages auto-open their own
        // first item.
        if (newsToShow?.idNews == fullNews.idNews){
            newsToShow = null
        }
        adapter?.items?.getOrNull(categoryPosition)?.fullNews=fullNews
        adapter?.showFullNews(fullNews,path)
    }

    override fun onPositionCreated(size: Int, path: String) {
        // A list that is not a whole number of pages already holds its last page.
        if (size % 10 != 0)
            return
        // Allows only one request per path at a time. The flag clears on success and on error, so
        // a later call can retry.
        if (isLoad.getOrPut(path){false})
            return
        isLoad[path] = true
        // Pages hold 10 news each and are numbered from 1
        val page = (size/10)+1
        // With 20 news loaded this asks for page 3; page 1 tells updateNews it holds a category's
        // first results.
        subscribeUi(
            getNews.invoke(NewsArgs(path,page)),
            {
                isLoad[path] = false
                adapter?.updateNews(it,path,page == 1)
                openFirstPage(page, path, it)
            },
            { isLoad[path] = false}
        )
    }

    private fun openFirstPage(page: Int, path: String, news: List<News>) {
        // Tablets auto-open a category's first news on its first page unless a specific news is
        // still pending; the category that it was opened in keeps it on its own first page.
        if (page == 1 && path == pathToShow)
            pathToShow = null
        else if (page == 1 && isTablet && newsToShow==null){
            val index = adapter?.items?.indexOfFirst{category -> category.href==path} ?: return
            if (index<0)
                return
            onItemClick(news,0,index,path)
        }
    }

    private fun sendReq(){
        subscribeUi(getCategory.invoke(),::onCategoryReqSuccess,::onError)
    }

    private fun onCategoryReqSuccess(categories : List<Category>){
        println("!!!!!!!!!!!! $categories")
        adapter?.items?.clear()
        adapter?.items?.addAll(categories)
        adapter?.notifyDataSetChanged()
        // An unknown category id falls back to position 0 without switching the page.
        val categoryPosition = categories.indexOfFirst { it.idCat==categoryIDtoShow }.let {
            if (it<0) {
                return@let 0
            }else{
                view?.showCategoryPage(it)
                return@let it
            }
        }
        if (newsToShow!=null && categories.isNotEmpty()){
            pathToShow = categories[categoryPosition].href
            onItemClick(
                listOf(newsToShow!!),
                0,
                categoryPosition,
                categories[categoryPosition].href
            )
        }

    }

    private fun onError(throwable: Throwable) {
        throwable.printStackTrace()
        view?.showErrorToast(throwable.localizedMessage?:"")
    }



}
