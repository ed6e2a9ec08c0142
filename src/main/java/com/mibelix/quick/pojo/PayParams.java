package com.mibelix.quick.pojo;

public class PayParams {
    public String orderId;//游戏订单id
    /**
     * amount is a String, not a number, so callers must format the value in fen, for example "100"
     * for 1 yuan.
     */
    public String amount; //订单金额，单位：分（如果订单为1元，amount=100）float
    public String productName; //商品(道具)名称
    //商品(道具)id
    public String producId;
    public String productDesc;   //商品(道具)描述
    public String productUnit; //商品(道具)单位，例如：个，块，千瓦时(kwh)等
    /**
     * buyAmount is the only int field. The prices stay as Strings in fen.
     */
    public int buyAmount;      //购买商品(道具)数量
    public String perPrice; //商品(道具)单价，单位：分（如果商品(道具)1元，costPrice=100）float
    public String userInfo;   //游戏角色信息  json格式
    public String callbackUrl;  //异步通知URL,在支付完成后，服务器会向这个地址发送通知
    public String attach;   //透传字段  支付回调会原样传回给CP,该字段非必传，一般针对有特殊业务的游戏
    public String extendData;   //扩展字段
    public String serverId; //Q Q SDK serverId：  区服ID 字段要求最大20汉字
    public String serverName;   //Q Q SDK serverName： 区服名称 字段要求最大20汉字
    public String roleId;   //Q Q SDK roleId： 角色ID
    public String roleName; //Q Q SDK roleName： 角色名称


    /**
     * There are sixteen positional arguments, fifteen of them Strings. Swapping neighbours such as
     * amount and perPrice, or serverId and serverName, still compiles, so pass them in field
     * order.
     */
    public PayParams(String orderId, String amount, String productName, String producId, String productDesc, String productUnit, int buyAmount, String perPrice, String userInfo, String callbackUrl, String attach, String extendData, String serverId, String serverName, String roleId, String roleName) {
        this.orderId = orderId;
        this.amount = amount;
        this.productName = productName;
        this.producId = producId;
        this.productDesc = productDesc;
        this.productUnit = productUnit;
        this.buyAmount = buyAmount;
        this.perPrice = perPrice;
        this.userInfo = userInfo;
        this.callbackUrl = callbackUrl;
        this.attach = attach;
        this.extendData = extendData;
        this.serverId = serverId;
        this.serverName = serverName;
        this.roleId = roleId;
        this.roleName = roleName;
    }
}
