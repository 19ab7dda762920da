/*
 * Holds one purchase request for SpecialDoHandle.pay: server, role, remark and an int amount whose
 * unit the code does not fix. The order id travels separately, in the payInfo JSON.
 */
package com.mellerel.common.bean;

public class MellerelPay {
    private String service_id;
    private int money;
    private String role_id;
    private String remark;

    public String getService_id() { return service_id; }
    public void setService_id(String service_id) { this.service_id = service_id; }

    public int getMoney() { return money; }
    public void setMoney(int money) { this.money = money; }

    public String getRole_id() { return role_id; }
    public void setRole_id(String role_id) { this.role_id = role_id; }

    public String getRemark() { return remark; }
    public void setRemark(String remark) { this.remark = remark; }
}
