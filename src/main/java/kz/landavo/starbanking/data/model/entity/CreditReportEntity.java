/*
 * Copies a CreditReport's name, creation date and report link into public fields named name, date
 * and link.
 */
package kz.landavo.starbanking.data.model.entity;

import kz.landavo.starbanking.data.model.api.credit.CreditReport;

public class CreditReportEntity {
    public String name;
    public String date;
    public String link;

    public CreditReportEntity(CreditReport report) {
        this.name = report.getReportName();
        this.date = report.getCreatedDate();
        this.link = report.getReportLink();
    }
}
