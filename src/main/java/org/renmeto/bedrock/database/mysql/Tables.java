/*
 * Holds the columns of a MySQL table description, from catalog and schema through engine, row and
 * size figures, times and comment. Lombok generates the accessors, equals, hashCode, toString and
 * both constructors. The all-arguments constructor takes the fields in declaration order, so
 * reordering them changes its parameter order.
 */
package org.renmeto.bedrock.database.mysql;

import java.util.Date;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * <p>
 * 功能描述：
 * 表信息相关
 * </p>
 *
 */

@Data
@AllArgsConstructor
@NoArgsConstructor
public class Tables {

    private String tableCatalog;
    private String tableSchema;
    private String tableName;
    private String tableType;
    private String engine;
    private Integer version;
    private String rowFormat;
    private Long tableRows;
    private Long avgRowLength;
    private Long dataLength;
    private Long maxDataLength;
    private Long indexLength;
    private Long dataFree;
    private Long autoIncrement;
    private Date createTime;
    private Date updateTime;
    private Date checkTime;
    private String tableCollation;
    private Long checksum;
    private String createOptions;
    private String tableComment;
}
