package kz.landavo.starbanking.ui.widgets

/**
 * Formats amount text as it is typed: groups the whole part by thousands with groupingSeparator
 * ("1234567.891" -> "1 234 567.89"), keeps a trailing point while the fraction is typed, takes a
 * comma for the point, and cuts the fraction to decimalCount digits (drops it when decimal is
 * false). Text that is not a number gives "".
 */
class DecimalFormatter(
    val decimal: Boolean = true,
    val decimalCount: Int = 2
) {

    val groupingSeparator: Char = ' '

    fun formatText(text: String): String {
        val plain = text.replace(groupingSeparator.toString(), "").replace('\u00A0'.toString(), "")
            .replace(',', '.')
        if (plain.isEmpty()) return ""
        val negative = plain.startsWith("-")
        val unsigned = if (negative) plain.substring(1) else plain
        val point = unsigned.indexOf('.')
        val whole = if (point < 0) unsigned else unsigned.substring(0, point)
        val fraction = if (point < 0) null else unsigned.substring(point + 1)
        if (whole.isEmpty() && fraction == null) return ""
        if (!whole.all { it.isDigit() } || fraction?.all { it.isDigit() } == false) return ""

        val grouped = StringBuilder()
        val digits = whole.ifEmpty { "0" }
        digits.forEachIndexed { i, c ->
            if (i > 0 && (digits.length - i) % 3 == 0) grouped.append(groupingSeparator)
            grouped.append(c)
        }
        if (negative) grouped.insert(0, '-')
        if (fraction != null && decimal && decimalCount > 0) {
            grouped.append('.').append(fraction.take(decimalCount))
        }
        return grouped.toString()
    }
}
