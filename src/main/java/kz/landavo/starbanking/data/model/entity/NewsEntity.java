/*
 * Turns a News response into a flat object for display, parsing the send date and building the
 * banner image address from the server's relative banner path.
 */
package kz.landavo.starbanking.data.model.entity;

import java.text.ParseException;
import java.util.Date;

import kz.landavo.starbanking.data.model.api.info.News;
import kz.landavo.starbanking.ui.base.images.ImageLoader;
import kz.landavo.starbanking.util.DateUtils;

public class NewsEntity {

    public int id;

    public String division;

    public String subject;

    public String message;

    public Date date;

    public Boolean isRead;

    public String img;

    public String msgBody;

    public String subtitle;

    public ImageLoader.RequestBuilder icon;

    /**
     * Delegates with null, which leaves every field at its default: null references and id 0.
     */
    public NewsEntity() throws ParseException {
        this(null);
    }

    public NewsEntity(News newsResponse) throws ParseException {
        if (newsResponse != null) {
            this.id = newsResponse.getId();
            this.division = newsResponse.getDivision();
            this.subject = newsResponse.getMsgSubject();
            this.message = newsResponse.getMsgFrom();
            // The date string must match the day.month.year hour:minute:second pattern; the
            // constructors declare ParseException for this conversion.
            this.date = DateUtils.stringToDate(newsResponse.getSenddate(), "dd.MM.yyyy HH:mm:ss");
            this.isRead = newsResponse.isRead();
            // An empty banner path gives an empty img; otherwise the path is appended to a fixed
            // news resources base.
            this.img = newsResponse.getBannerUrl().isEmpty() ? "" :
                    "https://mobile.example/resources/news" + newsResponse.getBannerUrl();
            this.msgBody = newsResponse.getMsgBody();
            this.subtitle = newsResponse.subtitle;
        }
    }

    void setIcon(ImageLoader.RequestBuilder icon) {
        this.icon = icon;
    }
}
