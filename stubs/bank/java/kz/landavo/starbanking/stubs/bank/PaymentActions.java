// Stand-in for the bank's server (stubs/bank): payment actions.
package kz.landavo.starbanking.stubs.bank;

final class PaymentActions {

    private PaymentActions() {
    }

    static void register(BankServer s) {
    }
}
