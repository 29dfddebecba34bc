/*
 * Splits an address at commas into a leading part and the rest: more than four parts keep three in
 * front, three or four keep two, and fewer leave the front empty.
 */
package kz.landavo.starbanking.utils.map_utils

fun addressParser(address: String): Array<String> {
        var rest = ""

        val arr = address.split(",")
        var firstPart = ""

        if (arr.size > 4) {
            firstPart = arr[0] + "," + arr[1] + "," + arr[2]
            // The +4 skips three commas and the space after the third, so "A, B, C, D, E" gives
            // "A, B, C" and "D, E".
            rest = address.substring(arr[0].length + arr[1].length + arr[2].length + 4)
        } else if (arr.size in 3..4) {
            firstPart = arr[0] + "," + arr[1]
            rest = address.substring(arr[0].length + arr[1].length + 2).trimStart()
        } else {
            firstPart = ""
            rest = address
        }


        return arrayOf(firstPart, rest)
}
