/*
 * Mutable holder for one schema's properties and its Tables list; Lombok generates accessors,
 * equals, hashCode, toString, a no-argument constructor and an all-arguments constructor in field
 * order.
 */
package org.renmeto.bedrock.database.mysql;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * <p>
 * 功能描述：
 * 库信息相关
 * </p>
 *
 */

@Data
@AllArgsConstructor
@NoArgsConstructor
public class Schemata {

    private String catalogName;
    private String schemaName;
    private String defaultCharacterSetName;
    private String defaultCollationName;
    private String sqlPath;
    private String defaultEncryption;
    private List<Tables> tables;
}
