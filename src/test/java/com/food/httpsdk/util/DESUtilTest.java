package com.food.httpsdk.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class DESUtilTest {

    @Test
    public void roundTripWithTheSameKeyOnly() throws Exception {
        String json = "{\"account\":\"13800000000\",\"note\":\"菜很好吃\"}";
        String encrypted = DESUtil.encrypt(json, "K0010001");

        assertEquals(json, DESUtil.decrypt(encrypted, "K0010001"));
        assertNull(DESUtil.decrypt(encrypted, "K9999999"));
        // the public key string is longer than a DES key: its first 8 bytes are used
        assertEquals(json, DESUtil.decrypt(DESUtil.encrypt(json, "DES_KEY_PLACEHOLDER"), "DES_KEY_"));
    }
}
