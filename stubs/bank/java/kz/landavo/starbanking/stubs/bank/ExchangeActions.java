// Stand-in for the bank's server (stubs/bank): exchange actions.
package kz.landavo.starbanking.stubs.bank;

final class ExchangeActions {

    private ExchangeActions() {
    }

    static void register(BankServer s) {
    }
}
