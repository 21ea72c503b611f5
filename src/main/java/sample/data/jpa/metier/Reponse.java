/*
 * Abstract base for answers, stored with joined inheritance so each subclass gets its own table
 * keyed to this one. It holds the accepted answer strings and a default HTML rendering that
 * subclasses replace.
 */
package sample.data.jpa.metier;

import jakarta.persistence.DiscriminatorColumn;
import jakarta.persistence.DiscriminatorValue;
import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.Inheritance;
import jakarta.persistence.InheritanceType;
import jakarta.persistence.OneToOne;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@Entity
@Inheritance(strategy = InheritanceType.JOINED)
@DiscriminatorColumn(name = "Type_reponse")
@DiscriminatorValue("Reponse")
@NoArgsConstructor
@Setter
@Getter
public abstract class Reponse implements Serializable {
    @Id
    @GeneratedValue(strategy = GenerationType.AUTO)
    private int id;  // Un ID unique pour chaque réponse

    /**
     * This side is not mappedBy Question.reponse, so JPA gives it its own foreign-key column,
     * separate from bonne_reponse.
     */
    @OneToOne
    private Question question;

    public List<String> reponses = new ArrayList<>();

    /**
     * The base rendering is an empty string. Choix and ReponseCourte override it.
     */
    public String valHTML(){
        return "";
    }
}
