/*
 * Part of the backend stand-in (see Backend.java): the actions of one area of the app, each doing
 * its work on the in-memory store. Market dynamics: wire rod and plate prices and related news,
 * held as rows of the store, seeded (with the inquiry area's categories and choices) from
 * stubs/server/seed/inquiry-market.txt.
 */
package backend;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class Market {
    static final int PAGE = 10;

    static void register(Backend b) {
        seed(b, "stubs/server/seed/inquiry-market.txt");
        b.actions.put("News/getAllXTabList", r -> page(b.table("xtab"), r.get("page", "1")));
        b.actions.put("News/getAllBTabList", r -> page(b.table("btab"), r.get("page", "1")));
        b.actions.put("News/getAllNewsList", r -> page(b.table("news"), r.get("page", "1")));
        b.actions.put("News/getNewsView", r -> {
            Map<String, Object> news = b.byId("news", r.get("id", ""));
            if (news == null) throw new Backend.Fail("资讯不存在");
            news.put("viewnum", String.valueOf(Integer.parseInt((String) news.get("viewnum")) + 1));
            return news;
        });
    }

    /** One page (from 1) of the rows, newest first: by createtime, then the last added. */
    static List<Map<String, Object>> page(List<Map<String, Object>> rows, String page) {
        List<Map<String, Object>> all = new ArrayList<>(rows);
        java.util.Collections.reverse(all);
        all.sort(java.util.Comparator.comparing((Map<String, Object> m) -> String.valueOf(m.getOrDefault("createtime", ""))).reversed());
        int from = Math.max(0, (Integer.parseInt(page) - 1) * PAGE);
        return new ArrayList<>(all.subList(Math.min(from, all.size()), Math.min(from + PAGE, all.size())));
    }

    /** Loads "table | field=value | ..." lines; a row with an id keeps it. */
    static void seed(Backend b, String file) {
        try {
            for (String line : Files.readAllLines(Paths.get(file), StandardCharsets.UTF_8)) {
                if (line.isBlank() || line.startsWith("#")) continue;
                String[] parts = line.split("\\s*\\|\\s*");
                Map<String, Object> row = new LinkedHashMap<>();
                for (int i = 1; i < parts.length; i++) {
                    int eq = parts[i].indexOf('=');
                    row.put(parts[i].substring(0, eq).trim(), parts[i].substring(eq + 1).trim());
                }
                if (row.containsKey("id")) b.table(parts[0].trim()).add(row);
                else b.insert(parts[0].trim(), row);
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
