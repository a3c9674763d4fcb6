/*
 * Checks every RQ factory. success and fail each come with no arguments, with a code and message,
 * or with an RE constant, optionally plus a QD. Each result is an RR carrying that code and
 * message.
 */
package org.renmeto.bedrock.http.resp;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

class RQTest {

    private static void assertResult(RR result, int code, String msg) {
        assertEquals(code, result.getCode());
        assertEquals(msg, result.getMsg());
    }

    @Test
    void everyFactoryFormCarriesItsCodeMessageAndQueryData() {
        QD<String> qd = new QD<>();
        qd.setData("rows");

        assertResult(RQ.success(), RE.SUCCESS.getCode(), RE.SUCCESS.getMsg());
        assertResult(RQ.success(201, "created"), 201, "created");
        // The constant passed decides the code and message, so success(RE.FAIL) carries 500 and
        // the failure message; the method name does not override it.
        assertResult(RQ.success(RE.FAIL), RE.FAIL.getCode(), RE.FAIL.getMsg());
        assertResult(RQ.fail(), RE.FAIL.getCode(), RE.FAIL.getMsg());
        assertResult(RQ.fail(400, "bad"), 400, "bad");
        assertResult(RQ.fail(RE.SUCCESS), RE.SUCCESS.getCode(), RE.SUCCESS.getMsg());
        // Without a QD argument the query data stays null.
        assertNull(((RQ<?>) RQ.success()).getQueryData());

        RQ<String> success = RQ.success(qd);
        assertResult(success, RE.SUCCESS.getCode(), RE.SUCCESS.getMsg());
        // The QD is kept by reference, not copied.
        assertSame(qd, success.getQueryData());
        assertResult(RQ.success(202, "accepted", qd), 202, "accepted");
        assertSame(qd, RQ.success(RE.SUCCESS, qd).getQueryData());

        RQ<String> fail = RQ.fail(qd);
        assertResult(fail, RE.FAIL.getCode(), RE.FAIL.getMsg());
        assertEquals("rows", fail.getQueryData().getData());
        assertResult(RQ.fail(404, "missing", qd), 404, "missing");
        assertSame(qd, RQ.fail(RE.FAIL, qd).getQueryData());
    }
}
