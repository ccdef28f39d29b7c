/*
 * Holds the use cases that presenters run. Each use case maps an argument, or none, to a Single: a
 * news page for NewsArgs, a full news for a Long id, or the category list.
 */
package com.pelvibex.domain.component

import com.pelvibex.domain.data.Category
import com.pelvibex.domain.data.FullNews
import com.pelvibex.domain.data.News
import com.pelvibex.domain.data.NewsArgs
import com.pelvibex.domain.use_case.WithArgUseCase
import com.pelvibex.domain.use_case.WithoutArgUseCase
import io.reactivex.Single

/**
 * The use cases that presenters run.
 */
interface UseCases {
    val getNews: WithArgUseCase<NewsArgs, Single<List<News>>>
    val getFullNews: WithArgUseCase<Long, Single<FullNews>>
    val getCategories: WithoutArgUseCase<Single<List<Category>>>
}
