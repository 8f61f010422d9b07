/*
 * Gives the reply's code and the nested page address through getters only. obj may be absent, and
 * toString then prints pageUrl=null.
 */
package wifi.mengzhu.wenjianql.entity;

/**
 * The policy server's answer: {"code":200,"obj":{"pageUrl":"..."}}.
 */
public class PolicyInfoModel {
    private int code;
    private Obj obj;

    public int getCode() {
        return code;
    }

    public Obj getObj() {
        return obj;
    }

    public static class Obj {
        private String pageUrl;

        public String getPageUrl() {
            return pageUrl;
        }
    }

    @Override
    public String toString() {
        return "PolicyInfoModel{code=" + code + ", pageUrl=" + (obj == null ? null : obj.pageUrl) + "}";
    }
}
