package kz.landavo.starbanking.ui.base

class VmAction(var singleAction: (StrongActivity) -> Unit) : (StrongActivity?) -> Unit {

    /**
     * Для того, чтоб не повторяло действие при возвращении к screen можно указать однократный вызов
     */
    override fun invoke(activity: StrongActivity?) {
        activity ?: return
        singleAction.invoke(activity)
        // After the first run the action becomes a no-op, so a re-delivered action does nothing. A
        // null activity leaves it pending.
        singleAction = {}
    }
}
