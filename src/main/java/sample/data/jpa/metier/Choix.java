/*
 * Entity for a multiple-choice answer that keeps its list of choice texts and can render them as
 * HTML.
 */
package sample.data.jpa.metier;

import jakarta.persistence.Entity;
import jakarta.persistence.PrimaryKeyJoinColumn;

import java.util.ArrayList;
import java.util.List;

import org.springframework.web.util.HtmlUtils;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@Entity
@PrimaryKeyJoinColumn(name = "Choix_Id")
@NoArgsConstructor
@Getter
@Setter
public class Choix extends Reponse{

    List<String> choix = new ArrayList<>();

    /**
     * Each choice is escaped and then followed by "<br/>". The choices "a<b" and "c" give
     * "a&lt;b<br/>c<br/>", and an empty list gives "".
     */
    public String valHTML(){
        String res = "";
        for (String val : this.choix) {
            res += HtmlUtils.htmlEscape(val) + "<br/>";
        }
        return res;
    }
}
