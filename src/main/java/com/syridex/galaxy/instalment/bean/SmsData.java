/*
 * Wraps a list of SMSBean records. Each record keeps a phone, sender, content, a time value and an
 * int type in public fields. Empty constructors are kept next to the filling ones.
 */
package com.syridex.galaxy.instalment.bean;

import com.syridex.corelib.base.UnMix;

import java.util.List;

public class SmsData implements UnMix {
    public SmsData() {
    }

    public SmsData(List<SMSBean> smsBeans) {
        this.smsBeans = smsBeans;
    }

    public static class SMSBean implements UnMix {
        public SMSBean() {
        }

        public SMSBean(String phone, String sender, String content, Long timeMills, int type) {
            this.phone = phone;
            this.sender = sender;
            this.content = content;
            this.timeMills = timeMills;
            this.type = type;
        }

        public String phone;
        public String sender;
        public String content;
        /**
         * This is a boxed Long, so unlike type it can be null.
         */
        public Long timeMills;
        public int type;
    }

    public List<SMSBean> smsBeans;
}
