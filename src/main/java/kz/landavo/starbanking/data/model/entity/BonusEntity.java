/*
 * Copies the id, the raw balance and the pre-formatted balance of a Bonus into public fields, so
 * both balance strings sit side by side.
 */
package kz.landavo.starbanking.data.model.entity;

import kz.landavo.starbanking.data.model.api.account.Bonus;

public class BonusEntity {

    public int id;
    public String balance;
    public String formattedBalance;

    public BonusEntity(Bonus bonus) {
        this.id = bonus.getId();
        this.balance = bonus.getBalance();
        this.formattedBalance = bonus.getFormattedBalance();
    }
}
