/*
 * Describes one contact entry: a name key, a body string, an int type, opening and closing hours
 * and an open flag. The two nested annotation types only hold constants, ContactNameType for name
 * values and ContactType for type values. Nothing in the class checks that the fields use them.
 * equals, hashCode and toString cover all six fields.
 */
package kz.landavo.starbanking.data.model.entity;

public class Contact {

    /**
     * see @ContactType
     */
    int type;

    /**
     * see @ContactNameType
     */
    String name;
    String body;
    /**
     * The hours are plain ints with no range check in this class, and no code here derives isOpen
     * from them.
     */
    int openHours;
    int closingHours;
    /**
     * Stays false when the no-argument constructor is used. The full constructor sets it directly
     * rather than computing it from the hours.
     */
    boolean isOpen = false;

    public Contact() {
    }

    /**
     * The argument order (name, body, type, hours, flag) differs from the field declaration order,
     * and closeHours is stored in closingHours.
     */
    public Contact(String name, String body, int type, int openHours, int closeHours, boolean isOpen) {
        this.name = name;
        this.body = body;
        this.type = type;
        this.openHours = openHours;
        this.closingHours = closeHours;
        this.isOpen = isOpen;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getOpenHours() {
        return openHours;
    }

    public void setOpenHours(int openHours) {
        this.openHours = openHours;
    }

    public int getClosingHours() {
        return closingHours;
    }

    public void setClosingHours(int closingHours) {
        this.closingHours = closingHours;
    }

    public boolean isOpen() {
        return isOpen;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Contact contact = (Contact) o;

        if (type != contact.type) return false;
        if (openHours != contact.openHours) return false;
        if (closingHours != contact.closingHours) return false;
        if (isOpen != contact.isOpen) return false;
        if (name != null ? !name.equals(contact.name) : contact.name != null) return false;
        return body != null ? body.equals(contact.body) : contact.body == null;
    }

    @Override
    public int hashCode() {
        // Combines the fields with multiplier 31 in the order name, body, type, openHours,
        // closingHours, flag, matching the fields that equals compares.
        int result = name != null ? name.hashCode() : 0;
        result = 31 * result + (body != null ? body.hashCode() : 0);
        result = 31 * result + type;
        result = 31 * result + openHours;
        result = 31 * result + closingHours;
        result = 31 * result + (isOpen ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "Contact{" +
                "name='" + name + '\'' +
                ", body='" + body + '\'' +
                ", type=" + type +
                ", openHours=" + openHours +
                ", closingHours=" + closingHours +
                ", isOpen=" + isOpen +
                '}';
    }

    /**
     * The annotation types serve here as namespaces for constants; their fields are implicitly
     * public static final.
     */
    public @interface ContactNameType {
        String SUPPORT = "SUPPORT";
        String INTERNET_BANK = "INTERNET_BANK";
        String CALL_CENTER = "CALL_CENTER";
        String WRITE = "WRITE";
        String AUTHORIZATION = "AUTHORIZATION";
    }

    /**
     * IS_PHONE, IS_EMAIL and IS_WEB take the values 0, 1 and 2. A Contact built with the
     * no-argument constructor therefore starts with type 0, the same value as IS_PHONE.
     */
    public @interface ContactType {
        int IS_PHONE = 0;
        int IS_EMAIL = 1;
        int IS_WEB = 2;
    }
}
