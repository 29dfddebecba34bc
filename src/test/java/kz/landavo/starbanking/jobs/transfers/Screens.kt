package kz.landavo.starbanking.jobs.transfers

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import kz.landavo.starbanking.start.AppDriver

/** The windows the user sees: the activity's and those of the dialogs and sheets over it (last on top). */
fun AppDriver.roots(): List<View> {
    val a = activity ?: return emptyList()
    val out = mutableListOf(a.window.decorView)
    fun walk(fm: FragmentManager) {
        fm.fragments.forEach { f ->
            if (f is DialogFragment) f.dialog?.takeIf { it.isShowing }?.window?.decorView?.let { out += it }
            if (f.isAdded) walk(f.childFragmentManager)
        }
    }
    (a as? FragmentActivity)?.supportFragmentManager?.let { walk(it) }
    return out
}

/** Every shown view of every window, topmost window first. */
fun AppDriver.shownViews(): List<View> {
    val out = mutableListOf<View>()
    fun walk(v: View) {
        if (!v.isShown) return
        out += v
        if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
    }
    roots().reversed().forEach { walk(it) }
    return out
}

fun AppDriver.texts(): List<String> = shownViews().mapNotNull { (it as? TextView)?.text?.toString()?.takeIf { t -> t.isNotBlank() } }

/** Whether the views with these id names are drawn top to bottom in this order, as a form is filled. */
fun AppDriver.drawnInOrder(vararg idNames: String): Boolean =
    idNames.map { IntArray(2).also { xy -> view<View>(it)!!.getLocationInWindow(xy) }[1] }.zipWithNext().all { (a, b) -> a < b }

/** The shown view with this id name in the topmost window that has one. */
fun <T : View> AppDriver.find(idName: String): T? {
    val id = app.resources.getIdentifier(idName, "id", app.packageName)
    @Suppress("UNCHECKED_CAST")
    return shownViews().firstOrNull { it.id == id } as T?
}

/** Clicks the first clickable view holding a shown text that contains [text] (the text itself or a parent). */
fun AppDriver.clickText(text: String) {
    val label = shownViews().firstOrNull { it is TextView && it.text.toString().contains(text) }
        ?: throw AssertionError("no text '$text' on ${screen()}: ${texts()}")
    var v: View? = label
    while (v != null && !(v.isClickable && v.hasOnClickListeners())) v = v.parent as? View
    run(200)
    touch(v ?: throw AssertionError("'$text' is not clickable"))
    run(100)
}

fun AppDriver.clickId(idName: String) {
    val v = find<View>(idName) ?: throw AssertionError("no $idName on ${screen()}: ${texts()}")
    run(200)
    touch(v)
    run(100)
}

fun AppDriver.typeId(idName: String, text: String) {
    val v = find<TextView>(idName) ?: throw AssertionError("no field $idName on ${screen()}")
    run(200)
    touch(v)
    v.requestFocus()
    v.text = text
    run(100)
}

/**
 * Touches a check box on its box, as a person does: an HtmlCheckBox toggles only there (a touch on its words
 * follows their links). Fails when the touch does not reach it or leaves it unchecked.
 */
fun AppDriver.touchBox(box: android.widget.CompoundButton) {
    run(200)
    touch(box) { it.left + box.totalPaddingLeft / 2f }
    run(100)
    if (!box.isChecked) throw AssertionError("the touch on the box left it unchecked on ${screen()}")
}

/** Touches the tab that shows [text] and lets its page come in. */
fun AppDriver.tapTab(text: String) {
    var tab: View = shownViews().firstOrNull { it is TextView && it.text.toString() == text && generateSequence(it.parent as? View) { v -> v.parent as? View }.any { p -> p is com.google.android.material.tabs.TabLayout } }
        ?: throw AssertionError("no tab '$text' on ${screen()}: ${texts()}")
    while (tab !is com.google.android.material.tabs.TabLayout.TabView) tab = tab.parent as View
    touch(tab)
    run(600)
}

fun AppDriver.dump() {
    fun walk(v: View, d: Int) {
        if (!v.isShown) return
        val id = if (v.id > 0) runCatching { v.resources.getResourceEntryName(v.id) }.getOrNull() else null
        println("  ".repeat(d) + v.javaClass.simpleName + " " + (id ?: "") + " " + ((v as? TextView)?.text ?: "") + (if (v.hasOnClickListeners()) " [click]" else ""))
        if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i), d + 1)
    }
    println("DUMP " + screen())
    roots().forEach { walk(it, 0) }
}

/** Waits for a row showing exactly [text], scrolling the lists in sight down as a person does until it is drawn. */
fun AppDriver.scrollToText(text: String) {
    runUntil("'$text' in a list") {
        texts().contains(text) || false.also {
            shownViews().filterIsInstance<androidx.recyclerview.widget.RecyclerView>()
                .filter { it.getGlobalVisibleRect(android.graphics.Rect()) }.forEach { it.scrollBy(0, it.height / 4) }
        }
    }
}

/** Scrolls the list with this id name until an item shows [text], then clicks it. */
fun AppDriver.clickListText(listIdName: String, text: String) {
    val list = find<androidx.recyclerview.widget.RecyclerView>(listIdName) ?: throw AssertionError("no list $listIdName on ${screen()}")
    val count = list.adapter?.itemCount ?: 0
    for (pos in 0 until count) {
        if (texts().any { it.contains(text) }) break
        list.scrollToPosition(pos)
        run(60)
    }
    clickText(text)
}

/** The bank stand-in's list of that name in its state (as its actions keep it, e.g. "regulars", "templates"). */
fun kz.landavo.starbanking.stubs.bank.BankServer.list(name: String): List<com.google.gson.JsonObject> =
    bank().seedList(name).map { it.asJsonObject }

/** Picks the account whose row shows [text] in the account picker with this id name. */
fun AppDriver.pickAccount(picker: String, text: String) {
    val card = { view<View>(picker)!!.findViewById<View>(kz.landavo.starbanking.R.id.include_account_picker_card) }
    runUntil("$picker loaded") { card().isShown }
    touch(card())
    runUntil("$picker rows") { texts().any { it.contains(text) } && screen().endsWith("PickerView") }
    clickText(text)
    runUntil("$picker picked") { !screen().endsWith("PickerView") }
}
