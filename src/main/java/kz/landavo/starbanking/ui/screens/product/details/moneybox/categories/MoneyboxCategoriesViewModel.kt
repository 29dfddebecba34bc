/*
 * Loads moneybox categories once, when the view model is created, and exposes them and a loading
 * flag as LiveData. Choosing a category opens MoneyboxDetailsFragment for that category's id and
 * title.
 */
package kz.landavo.starbanking.ui.screens.product.details.moneybox.categories

import androidx.lifecycle.MutableLiveData
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.screens.product.details.moneybox.details.MoneyboxDetailsFragment
import kz.landavo.starbanking.ui.screens.product.details.moneybox.details.MoneyboxDetailsLauncher
import kz.landavo.starbanking.usecases.products.MoneyboxUseCase
import kz.landavo.starbanking.utils.extension.nextFragment

class MoneyboxCategoriesViewModel(
    private val moneyboxUseCase: MoneyboxUseCase
) : StrongViewModel() {

    val categories = MutableLiveData<List<MoneyboxCategoryDvo>>()

    val progress = MutableLiveData<Boolean>()

    init {
        // Set before the request starts so the loader shows at once. doFinally clears it after
        // either success or error.
        progress.value = true

        moneyboxUseCase.getMoneyboxCategories()
            .scheduleOnApi()
            .doOnSuccess {
                // Null fields get defaults. For example, a DTO with null id and null category
                // gives id 0 and title "". Description, emoji and colour stay nullable.
                categories.value = it.map { dto ->
                    MoneyboxCategoryDvo(
                        id = dto.id ?: 0,
                        title = dto.category ?: "",
                        description = dto.description,
                        emoji = dto.emoji,
                        emojiColor = dto.emoji_color
                    )
                }
            }
            .doFinally { progress.value = false }
            .doOnError { handleError(it) }
            .bindSubscribe(tag = "getMoneyboxCategories")
    }

    fun onCategorySelected(category: MoneyboxCategoryDvo) {
        withActivity {
            it.nextFragment(MoneyboxDetailsFragment.newInstance(MoneyboxDetailsLauncher(category.id, category.title)))
        }
    }
}
