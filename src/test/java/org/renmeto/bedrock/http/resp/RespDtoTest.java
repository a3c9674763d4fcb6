/*
 * Checks the RespDto factories. With no argument a response takes the INTERNAL_SERVER_ERROR code
 * and status with no data. With only data it takes OK, and with an enum and data it takes both. It
 * also checks that each call returns its own object, so later calls, including concurrent ones,
 * leave earlier responses unchanged.
 */
package org.renmeto.bedrock.http.resp;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.junit.jupiter.api.Test;
import org.renmeto.bedrock.http.HttpEnum;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;

class RespDtoTest {

    @Test
    void eachCallBuildsANewResponseFromItsEnum() {
        // Clears the shared instance first so the result does not depend on what another test left
        // behind.
        RespDto.setInstance(null);
        RespDto error = RespDto.getInstance();
        assertEquals(500, error.getCode());
        assertEquals(HttpEnum.INTERNAL_SERVER_ERROR.getStatus(), error.getStatus());
        assertNull(error.getData());

        RespDto ok = RespDto.getInstance("data");
        assertEquals(HttpEnum.OK.getCode(), ok.getCode());
        assertEquals(HttpEnum.OK.getMsg(), ok.getMsg());
        assertEquals("data", ok.getData());

        RespDto failed = RespDto.getInstance(HttpEnum.INTERNAL_SERVER_ERROR, "why");
        assertEquals(500, failed.getCode());
        assertEquals("why", failed.getData());

        // 替换共享实例后，先前返回的对象保持不变
        assertNotSame(ok, failed);
        assertEquals(200, ok.getCode());
        assertEquals(500, error.getCode());
        assertNotSame(error, RespDto.getInstance());
    }

    @Test
    void concurrentCallersEachGetTheirOwnData() throws Exception {
        ExecutorService pool = Executors.newFixedThreadPool(4);
        List<Future<Integer>> mixUps = new ArrayList<>();
        for (int t = 0; t < 4; t++) {
            int thread = t;
            // Four threads each make a million calls, alternating the data-only and enum-plus-data
            // forms by the parity of i. Each thread's data values lie in its own million-wide
            // range, so data from another call shows up as a mix-up.
            mixUps.add(pool.submit(() -> {
                int mixed = 0;
                for (int i = 0; i < 1_000_000; i++) {
                    Object data = thread * 1_000_000 + i;
                    RespDto resp = i % 2 == 0 ? RespDto.getInstance(data) : RespDto.getInstance(HttpEnum.OK, data);
                    // The == comparison checks that the very object passed in comes back, not just
                    // an equal one.
                    mixed += resp.getData() == data ? 0 : 1;
                }
                return mixed;
            }));
        }
        for (Future<Integer> mixed : mixUps) {
            // get() also rethrows any exception raised inside a task, which fails the test.
            assertEquals(0, mixed.get());
        }
        pool.shutdown();
    }
}
