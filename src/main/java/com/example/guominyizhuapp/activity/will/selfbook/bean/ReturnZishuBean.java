package com.example.guominyizhuapp.activity.will.selfbook.bean;

/**
 * Templates NewSelfBookActivity parses into a NewSelfDataBean: the ten property groups, type 0–9
 * with their labels, no entries yet. shoppingCarData is the base for a will the server returned,
 * shoppingCarData2 the fallback when it returned none.
 */
public class ReturnZishuBean {
    public static String shoppingCarData = "{\"code\":200,\"datas\":["
            + "{\"type\":0,\"store_name\":\"财产类型:不动产\",\"store_id\":\"\",\"isSelect_shop\":false,\"goods\":[]},"
            + "{\"type\":1,\"store_name\":\"财产类型:存款\",\"store_id\":\"\",\"isSelect_shop\":false,\"goods\":[]},"
            + "{\"type\":2,\"store_name\":\"财产类型:车辆\",\"store_id\":\"\",\"isSelect_shop\":false,\"goods\":[]},"
            + "{\"type\":3,\"store_name\":\"财产类型:债权或债券\",\"store_id\":\"\",\"isSelect_shop\":false,\"goods\":[]},"
            + "{\"type\":4,\"store_name\":\"财产类型:上市公司股票\",\"store_id\":\"\",\"isSelect_shop\":false,\"goods\":[]},"
            + "{\"type\":5,\"store_name\":\"财产类型:非上市公司股权\",\"store_id\":\"\",\"isSelect_shop\":false,\"goods\":[]},"
            + "{\"type\":6,\"store_name\":\"财产类型:贵重物品\",\"store_id\":\"\",\"isSelect_shop\":false,\"goods\":[]},"
            + "{\"type\":7,\"store_name\":\"财产类型:理财产品\",\"store_id\":\"\",\"isSelect_shop\":false,\"goods\":[]},"
            + "{\"type\":8,\"store_name\":\"财产类型:知识产权\",\"store_id\":\"\",\"isSelect_shop\":false,\"goods\":[]},"
            + "{\"type\":9,\"store_name\":\"财产类型:其它财产\",\"store_id\":\"\",\"isSelect_shop\":false,\"goods\":[]}"
            + "]}";

    public static String shoppingCarData2 = shoppingCarData;
}
