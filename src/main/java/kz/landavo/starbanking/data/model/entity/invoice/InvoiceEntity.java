/*
 * Mutable holder for one unpaid invoice, filled through setters because it has no JSON
 * annotations. Numeric fields start at 0, strings and the list at null, and transactionId at null
 * because it is an Integer. Parameters are code, description and value triples, and the list
 * holding them is kept by reference.
 */
package kz.landavo.starbanking.data.model.entity.invoice;

import java.util.Date;
import java.util.List;

/**
 * An invoice of a service provider waiting to be paid, with its parameters.
 */
public class InvoiceEntity {

    private int id;
    private String code;
    private String description;
    /**
     * A double that stays 0.0 until set.
     */
    private double amountToPay;
    /**
     * The Date is stored as the object given, and the getter returns that same mutable Date, so
     * changing it through either side changes the invoice.
     */
    private Date dateToPay;
    /**
     * An int status that stays 0 until set; no value is checked here.
     */
    private int payStatus;
    private int notifyInvoiceId;
    /**
     * An Integer, unlike the other ids, so it can be null, while id and notifyInvoiceId default to
     * 0.
     */
    private Integer transactionId;
    private String checkDetails;
    /**
     * parameterLine and parameters are independent, so setting one does not update the other.
     */
    private String parameterLine;
    /**
     * Held by reference and null until setParameters runs.
     */
    private List<Parameter> parameters;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public double getAmountToPay() {
        return amountToPay;
    }

    public void setAmountToPay(double amountToPay) {
        this.amountToPay = amountToPay;
    }

    public Date getDateToPay() {
        return dateToPay;
    }

    public void setDateToPay(Date dateToPay) {
        this.dateToPay = dateToPay;
    }

    public int getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }

    public int getNotifyInvoiceId() {
        return notifyInvoiceId;
    }

    public void setNotifyInvoiceId(int notifyInvoiceId) {
        this.notifyInvoiceId = notifyInvoiceId;
    }

    public Integer getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(Integer transactionId) {
        this.transactionId = transactionId;
    }

    public String getCheckDetails() {
        return checkDetails;
    }

    public void setCheckDetails(String checkDetails) {
        this.checkDetails = checkDetails;
    }

    public String getParameterLine() {
        return parameterLine;
    }

    public void setParameterLine(String parameterLine) {
        this.parameterLine = parameterLine;
    }

    public List<Parameter> getParameters() {
        return parameters;
    }

    public void setParameters(List<Parameter> parameters) {
        this.parameters = parameters;
    }

    /**
     * One parameter of the invoice and its value.
     */
    public static class Parameter {

        /**
         * Each field stays null until its setter is called.
         */
        private String code;
        private String description;
        private String value;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
