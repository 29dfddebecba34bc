// Stand-in for the bank's server (stubs/bank): transfer actions.
package kz.landavo.starbanking.stubs.bank;

final class TransferActions {

    private TransferActions() {
    }

    static void register(BankServer s) {
    }
}
