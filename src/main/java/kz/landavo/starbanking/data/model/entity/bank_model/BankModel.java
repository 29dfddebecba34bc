package kz.landavo.starbanking.data.model.entity.bank_model;

/**
 * A bank of the fixed lookup list: its display name, 8-character code and 3-digit code.
 */
public class BankModel {

    private final String name;
    private final String bic;
    private final String code;

    public BankModel(String name, String bic, String code) {
        this.name = name;
        this.bic = bic;
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public String getBic() {
        return bic;
    }

    public String getCode() {
        return code;
    }
}
