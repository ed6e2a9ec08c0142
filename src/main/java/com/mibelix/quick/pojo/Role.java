/*
 * Holds a game role's server, identity, level, power, vip, party and currency data, all as
 * strings. The public fields can be set directly, or the nested Builder collects them: each setter
 * stores one value and returns the same builder so calls chain, and build() copies everything into
 * a new Role.
 */
package com.mibelix.quick.pojo;

public class Role {
    public String serverId; // 区服ID 字段要求最大20汉字
    public String serverName; // 区服名称 字段要求最大20汉字
    public String roleId; // 角色ID
    public String roleName;  // 角色名称
    public String roleLevel;   // 角色等级
    public String rolePower;    // 角色战力
    public String vipLevel;      // vip等级
    public String partyName;     // 帮派名称
    public String currency;      // 角色拥有货币
    public String bindCurrency;  // 角色拥有绑定货币



    /**
     * Keeps its own copy of every field, so setters can be called in any order; a repeated call
     * keeps the last value, and unset fields stay null.
     */
    public static final class Builder {
        private String serverId;
        private String serverName;
        private String roleId;
        private String roleName;
        private String roleLevel;
        private String rolePower;
        private String vipLevel;
        private String partyName;
        private String currency;
        private String bindCurrency;

        public Builder() {
        }

        public Builder serverId(String val) {
            serverId = val;
            return this;
        }

        public Builder serverName(String val) {
            serverName = val;
            return this;
        }

        public Builder roleId(String val) {
            roleId = val;
            return this;
        }

        public Builder roleName(String val) {
            roleName = val;
            return this;
        }

        public Builder roleLevel(String val) {
            roleLevel = val;
            return this;
        }

        public Builder rolePower(String val) {
            rolePower = val;
            return this;
        }

        public Builder vipLevel(String val) {
            vipLevel = val;
            return this;
        }

        public Builder partyName(String val) {
            partyName = val;
            return this;
        }

        public Builder currency(String val) {
            currency = val;
            return this;
        }

        public Builder bindCurrency(String val) {
            bindCurrency = val;
            return this;
        }

        /**
         * Makes a new Role on each call and copies all ten fields, so later setter calls leave
         * Roles already built unchanged.
         */
        public Role build() {
            Role role = new Role();
            role.roleId = this.roleId;
            role.currency = currency;
            role.serverId = serverId;
            role.roleName = roleName;
            role.roleLevel = roleLevel;
            role.serverName = serverName;
            role.rolePower = rolePower;
            role.partyName = partyName;
            role.bindCurrency = bindCurrency;
            role.vipLevel = vipLevel;
            return role;
        }
    }
}
