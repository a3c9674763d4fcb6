/*
 * Runs a sample of the utilities one after another. It splits a list into pages, copies a User
 * into a new instance, and turns the user into a map and then JSON. It also parses two date
 * strings, formats one of them, and compares the two.
 */
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.renmeto.bedrock.util.CopyUtil;
import org.renmeto.bedrock.util.JsonUtils;
import org.renmeto.bedrock.util.Lists;
import org.renmeto.bedrock.util.Maps;
import org.renmeto.bedrock.util.date.DateUtils;

/**
 * 调用示例：分页、复制对象、对象转 Map 与 JSON、日期格式化与比较
 */
public class Example {

    public static class User {
        private String name;
        private Integer age;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public Integer getAge() {
            return age;
        }

        public void setAge(Integer age) {
            this.age = age;
        }
    }

    public static void main(String[] args) {
        List<Integer> numbers = Arrays.asList(1, 2, 3, 4, 5, 6, 7);
        // Seven numbers in pages of 3 give [[1, 2, 3], [4, 5, 6], [7]], since ListsTest shows that
        // a short last page is kept.
        System.out.println("pages of 3: " + Lists.pagination(numbers, 3));

        User user = new User();
        user.setName("renmeto");
        user.setAge(30);
        // Builds a new User from the class and copies the properties of user into it; CopyUtilTest
        // shows that nested objects are copied rather than shared.
        User copy = CopyUtil.copyObj(user, User.class);
        System.out.println("copied: " + copy.getName() + ", " + copy.getAge());

        Map<String, Object> map = Maps.objToMap(user);
        System.out.println("map: " + map);
        System.out.println("json: " + JsonUtils.mapToJSON(map));

        // The two times are two minutes apart but fall on either side of midnight, so both are in
        // January while the calendar date changes between them.
        Date start = DateUtils.strDateFormat("2024-01-01 23:59:00");
        Date end = DateUtils.strDateFormat("2024-01-02 00:01:00");
        System.out.println("formatted: " + DateUtils.format(start, DateUtils.Y_M_D_PATTERN));
        System.out.println("same month: " + DateUtils.sameMonth(start, end) + ", days apart: " + DateUtils.dateDiff(start, end));
    }
}
