/*
 * Declares template operations: observing stored templates as streams, and sending create, delete,
 * rename and fetch requests as Completables.
 */
package kz.landavo.starbanking.usecases.templates

import io.reactivex.Completable
import io.reactivex.Observable
import kz.landavo.starbanking.data.model.entity.payments.TemplateModel
import kz.landavo.starbanking.utils.Optional

interface TemplateUseCase {
    fun observeTemplate(templateId: Long): Observable<Optional<TemplateModel>>

    fun observeTemplates(vararg type: String): Observable<kotlin.collections.List<TemplateModel>>
    fun deleteTemplate(templateId:Long): Completable
    fun deleteTransactionTemplate(transactionId: Long): Completable
    fun requestTemplates(type:String): Completable
    fun editTemplateName(templateId: Long, name: String): Completable

    /**
     * status defaults to 1, the value the implementation calls ADD_STATUS; the implementation
     * sends 0 to remove.
     */
    fun createTemplate(transactId: Long, status: Int = 1): Completable
}
