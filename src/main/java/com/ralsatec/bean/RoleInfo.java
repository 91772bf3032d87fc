/*
 * A mutable holder for the game role's server, identity and progress. RalsaTec stores it in Global
 * before each role report and each payment, so the latest one passed in replaces the earlier one.
 */
package com.ralsatec.bean;

/**
 * The game's role, reported on role creation, login and level-up, and with each payment.
 */
public class RoleInfo {
    /**
     * Every field is a string, including the levels, so a level of 12 is set as "12". Unset fields
     * stay null.
     */
    private String serverId;
    private String serverName;
    private String roleId;
    private String roleName;
    private String roleLevel;
    private String vipLevel;
    private String partyName;
    /**
     * Kept as whatever string the game passes, with no format check.
     */
    private String roleCreateTime;

    public String getServerId() {
        return serverId;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public String getServerName() {
        return serverName;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getRoleLevel() {
        return roleLevel;
    }

    public void setRoleLevel(String roleLevel) {
        this.roleLevel = roleLevel;
    }

    public void setVipLevel(String vipLevel) {
        this.vipLevel = vipLevel;
    }

    public void setPartyName(String partyName) {
        this.partyName = partyName;
    }

    public void setRoleCreateTime(String roleCreateTime) {
        this.roleCreateTime = roleCreateTime;
    }
}
