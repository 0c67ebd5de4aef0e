package com.cl.core.util;

import com.cl.core.base.ApplicationHolder;
import com.cl.core.bean.LocationBean;
import com.cl.core.bean.PhoneDataBean;
import com.cl.core.bean.UserDataBean;
import com.cl.dataroom.AppDataBase;
import com.cl.dataroom.DeviceBean;
import com.cl.dataroom.DeviceBeanDao;
import com.google.gson.Gson;

/**
 * 账号信息. The web login page stores the login ("phoneData": token and userId) and the user
 * ("userData") through the bridge's STORAGESetItem; they are read back from the same Room store.
 * Locations are kept in memory only.
 */
public class AccountHelper {

    public static final AccountHelper instance = new AccountHelper();

    public static AccountHelper getInstance() {
        return instance;
    }

    private static final String KEY_PHONE_DATA = "phoneData";
    private static final String KEY_USER_DATA = "userData";
    private static final String KEY_START_LISTENER = "startListener";

    /**
     * Set while the login page is shown from LoginActivity, so the page's toRoot returns there.
     */
    public boolean driverLogin = false;

    /**
     * Lost when the process ends; changed only by the setters.
     */
    private LocationBean userLocation;
    private LocationBean orderLocation;
    private LocationBean inputLocation;

    private DeviceBeanDao dao() {
        return AppDataBase.getInstance(ApplicationHolder.applicationContext).getDeviceDao();
    }

    /**
     * Reads the store and parses on every call; nothing is cached. A missing key gives null, and
     * so does an empty stored value, which Gson parses to null.
     */
    private <T> T read(String key, Class<T> type) {
        DeviceBean bean = dao().getDataByKey(key);
        return bean == null ? null : new Gson().fromJson(bean.getValue(), type);
    }

    private PhoneDataBean getPhoneData() {
        return read(KEY_PHONE_DATA, PhoneDataBean.class);
    }

    public boolean isLogin() {
        PhoneDataBean phoneData = getPhoneData();
        // No login row, no token, or an empty token all count as logged out.
        return phoneData != null && phoneData.getToken() != null && !phoneData.getToken().isEmpty();
    }

    public String getUserId() {
        PhoneDataBean phoneData = getPhoneData();
        return phoneData == null ? null : String.valueOf(phoneData.getUserId());
    }

    public String getToken() {
        PhoneDataBean phoneData = getPhoneData();
        return phoneData == null ? null : phoneData.getToken();
    }

    public UserDataBean getUserData() {
        return read(KEY_USER_DATA, UserDataBean.class);
    }

    /**
     * Room deletes by primary key, so the empty value does not matter, and a missing row is no
     * error. The listener flag and the locations are kept.
     */
    public void logout() {
        dao().deleteData(new DeviceBean(KEY_PHONE_DATA, ""));
        dao().deleteData(new DeviceBean(KEY_USER_DATA, ""));
    }

    /**
     * "true" while the driver listens for orders; kept in the store so listening resumes after a
     * restart.
     */
    public String getStartListener() {
        DeviceBean bean = dao().getDataByKey(KEY_START_LISTENER);
        return bean == null ? null : bean.getValue();
    }

    public void setStartListener(boolean startListener) {
        // REPLACE overwrites the earlier row, so the key always holds the latest "true" or
        // "false".
        dao().insertData(new DeviceBean(KEY_START_LISTENER, String.valueOf(startListener)));
    }

    public LocationBean getUserLocation() {
        return userLocation;
    }

    public void setUserLocation(LocationBean userLocation) {
        this.userLocation = userLocation;
    }

    public LocationBean getOrderLocation() {
        return orderLocation;
    }

    public void setOrderLocation(LocationBean orderLocation) {
        this.orderLocation = orderLocation;
    }

    public LocationBean getInputLocation() {
        return inputLocation;
    }

    public void setInputLocation(LocationBean inputLocation) {
        this.inputLocation = inputLocation;
    }
}
