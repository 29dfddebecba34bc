/*
 * Mutable holder of service, provider and logo image strings plus a phone parameter and a notify
 * flag, all set through setters. equals and hashCode consider only the service, provider and logo.
 * Two instances that differ only in phoneParameter or notify therefore count as equal and share a
 * hash.
 */
package kz.landavo.starbanking.data.model.entity;

public class GetServiceByPhoneResponseEntity {
    private String mService;
    private String mServiceProvider;
    private String mLogoImage;
    private String phoneParameter;
    private boolean notify;

    public boolean isNotify() {
        return notify;
    }

    public void setNotify(boolean notify) {
        this.notify = notify;
    }

    public String getService() {
        return mService;
    }

    public void setService(String service) {
        mService = service;
    }

    public String getServiceProvider() {
        return mServiceProvider;
    }

    public void setServiceProvider(String serviceProvider) {
        mServiceProvider = serviceProvider;
    }

    public String getLogoImage() {
        return mLogoImage;
    }

    public void setLogoImage(String logoImage) {
        mLogoImage = logoImage;
    }

    public String getPhoneParameter() {
        return phoneParameter;
    }

    public void setPhoneParameter(String phoneParameter) {
        this.phoneParameter = phoneParameter;
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, in the order service, provider, logo,
        // with null counted as 0, so equal objects always share a hash.
        int result = mService != null ? mService.hashCode() : 0;
        result = 31 * result + (mServiceProvider != null ? mServiceProvider.hashCode() : 0);
        result = 31 * result + (mLogoImage != null ? mLogoImage.hashCode() : 0);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        GetServiceByPhoneResponseEntity that = (GetServiceByPhoneResponseEntity) o;

        // Each field check treats two nulls as a match, and the method returns false at the first
        // field that differs.
        if (mService != null ? !mService.equals(that.mService) : that.mService != null)
            return false;
        if (mServiceProvider != null ? !mServiceProvider.equals(that.mServiceProvider) : that.mServiceProvider != null)
            return false;
        return mLogoImage != null ? mLogoImage.equals(that.mLogoImage) : that.mLogoImage == null;
    }
}
