package kz.landavo.starbanking.utils.map_utils

/**
 * The offsets assume ", " separators: "a, b, c, d, e" gives rest "d, e". Fewer than three parts
 * leave the first part empty.
 */
fun addressParser(address: String): Array<String> {
        var txt2 = ""

        val arr = address.split(",")
        var txt1 = ""

        if (arr.size > 4) {
            txt1 = arr[0] + "," + arr[1] + "," + arr[2]
            txt2 = address.substring(arr[0].length + arr[1].length + arr[2].length + 4)
        } else if (arr.size in 3..4) {
            txt1 = arr[0] + "," + arr[1]
            txt2 = address.substring(arr[0].length + arr[1].length + 2).trimStart()
        } else {
            txt1 = ""
            txt2 = address
        }


        return arrayOf(txt1, txt2)
}
