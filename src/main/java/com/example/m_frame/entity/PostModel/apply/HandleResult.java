/*
 * Holds two lists of the same Bean type, gerendx and qiyezt. Each entry is a small record of
 * dictname, dictvalue, unid, icon and sortid kept as Strings, and both lists start as null and are
 * stored by reference.
 */
package com.example.m_frame.entity.PostModel.apply;

import java.util.List;

public class HandleResult {
   private List<Bean> gerendx;
   public List<Bean> qiyezt;

    public List<Bean> getGerendx() {
        return gerendx;
    }

    public List<Bean> getQiyezt() {
        return qiyezt;
    }

    public void setQiyezt(List<Bean> qiyezt) {
        this.qiyezt = qiyezt;
    }

    public void setGerendx(List<Bean> gerendx) {
       this.gerendx = gerendx;
   }
    /**
     * This is a separate type from DepartServiceResult.Bean despite the shared simple name. sortid
     * is text, so sorting on it as a String puts "10" before "2".
     */
    public static class Bean {
       private String dictname;
       private String unid;
       private String icon;
       private String sortid;
       private String dictvalue;

       public String   getDictvalue() {
           return dictvalue;
       }

       public void setDictvalue(String dictvalue) {
           this.dictvalue = dictvalue;
       }

       public void setIcon(String icon) {
           this.icon = icon;
       }

       public void setSortid(String sortid) {
           this.sortid = sortid;
       }

       public String getDictname() {
           return dictname;
       }

       public void setDictname(String dictname) {
           this.dictname = dictname;
       }

       public String getUnid() {
           return unid;
       }

       public void setUnid(String unid) {
           this.unid = unid;
       }

       public String getIcon() {
           return icon;
       }

       public String getSortid() {
           return sortid;
       }
   }
}
