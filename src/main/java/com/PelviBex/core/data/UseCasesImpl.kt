/*
 * Exposes the news, full-news and category use cases to the domain layer.
 */
package com.pelvibex.core.data

import com.pelvibex.domain.component.UseCases
import com.pelvibex.domain.data.Category
import com.pelvibex.domain.data.FullNews
import com.pelvibex.domain.data.News
import com.pelvibex.domain.data.NewsArgs
import com.pelvibex.domain.use_case.GetCategoriesUseCase
import com.pelvibex.domain.use_case.GetFullNewsUseCase
import com.pelvibex.domain.use_case.GetNewsUseCase
import com.pelvibex.domain.use_case.WithArgUseCase
import com.pelvibex.domain.use_case.WithoutArgUseCase
import io.reactivex.Single

class UseCasesImpl : UseCases {
    /**
     * These are get() properties, so each access builds a new use-case instance; callers that keep
     * the reference keep using that one instance.
     */
    override val getNews: WithArgUseCase<NewsArgs, Single<List<News>>> get() = GetNewsUseCase()
    override val getFullNews: WithArgUseCase<Long, Single<FullNews>> get() = GetFullNewsUseCase()
    override val getCategories: WithoutArgUseCase<Single<List<Category>>> get() = GetCategoriesUseCase()
}
