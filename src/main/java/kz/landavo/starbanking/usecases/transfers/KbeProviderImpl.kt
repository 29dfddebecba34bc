package kz.landavo.starbanking.usecases.transfers

class KbeProviderImpl : KbeProvider {

    // The code depends only on taxpayer type and residency; direction is not used.
    override fun getKbe(direction: String, taxPayerType: Int, resident: Int) = when (taxPayerType) {

        // Only types 0 and 2 get a code, e.g. getKbe(x, 2, 1) is "19".
        0, 2 -> {
            when (resident) {
                0 -> "29"
                1 -> "19"
                else -> ""
            }
        }

        else -> ""
    }
}
