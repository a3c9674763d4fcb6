package org.renmeto.bedrock.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import org.renmeto.bedrock.constant.Constants;

/**
 * List 对象工具类
 */
public class Lists {

    private Lists() {
    }

    /**
     * 判断list是否为空
     *
     * @param list 集合
     * @return boolean
     */
    public static boolean isEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }

    /**
     * 判断list是否不为空
     *
     * @param list 集合
     * @return boolean
     */
    public static boolean isNotEmpty(List<?> list) {
        return !isEmpty(list);
    }

    /**
     * 是否是多条记录
     *
     * @param list 集合
     * @return boolean
     */
    public static boolean multiRecord(List<?> list) {
        // True only when the list has two or more elements. A null list throws.
        return list.size() > Constants.ONE_I;
    }

    /**
     * 是否是N条记录
     *
     * @param list 集合
     * @param size N条记录
     * @return boolean
     */
    public static boolean otherRecord(List<?> list, int size) {
        return list.size() == size;
    }

    /**
     * 是否是一条记录
     *
     * @param list 集合
     * @return boolean
     */
    public static boolean oneRecord(List<?> list) {
        return otherRecord(list, Constants.ONE_I);
    }

    /**
     * 按自然顺序倒序排序集合
     *
     * @param list 集合
     * @return 集合 new list stream
     */
    @SuppressWarnings("unused")
    public static <T> List<T> reversalStream(List<T> list) {
        return list.stream().sorted(Collections.reverseOrder()).collect(Collectors.toList());
    }


    /**
     * 筛选List<Object> 对象获取 List<T> 集合
     *
     * @param list list
     * @param clz  类对象
     * @param <T>  T 范型
     * @return List<T>
     */
    @SuppressWarnings("unused")
    public static <T> List<T> extractGenericListStream(List<T> list, Class<T> clz) {
        // Matches the exact runtime class by type name, so subclasses of clz are excluded.
        return BaseUtils.isNotEmpty(list, clz) ?
                list.stream().filter(o -> clz.getTypeName().equals(o.getClass().getTypeName())).collect(Collectors.toList()) :
                new ArrayList<>();
    }

    /**
     * 切分数组集合
     *
     * @param list 集合
     * @param rows 每页行数
     * @param <T>  范型
     * @return 分页集合
     */
    public static <T> List<List<T>> pagination(List<T> list, int rows) {
        /* 分页后的集合列表 */
        List<List<T>> gather = new ArrayList<>();
        if (BaseUtils.isEmpty(list)) {
            return gather;
        }

        // When rows is not positive, or the list fits in a single page, the whole list is returned
        // as the only page.
        if (rows > Constants.ZERO_I && list.size() > rows) {
            /* 总页数 */
            int page = list.size() / rows;
            int end = 0;
            // page = size / rows, so the loop makes one extra pass for a partial last page. For
            // example, 10 items with rows 3 gives pages of 3, 3, 3 and 1. When size divides
            // evenly, the break ends the loop at the extra pass.
            for (int i = 0; i <= page; i++) {
                int start = i * rows;
                /* 下标越界 直接结束 */
                if (start == list.size()) {
                    break;
                }
                end = (end += rows) > list.size() ? list.size() : end;
                // Each page is a subList view that shares the original list, so structural changes
                // to the source invalidate the pages.
                gather.add(list.subList(start, end));
            }
        } else {
            gather.add(list);
        }

        return gather;
    }

}
