/*
 * Code and message of a result; with chained accessors each Lombok setter returns this, so setter
 * calls can be strung together.
 */
package org.renmeto.bedrock.http.resp;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;

/**
 * 基础结果
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
@Accessors(chain = true)
public class RR {
    private int code;

    private String msg;
}
