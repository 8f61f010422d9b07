package wifi.mengzhu.wenjianql.entity;

import java.io.Serializable;

/**
 * An article, passed to ArticleDetailActivity as the "model" extra.
 */
public class ArticleModel implements Serializable {
    public String url;
}
