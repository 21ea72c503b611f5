/*
 * Quizz entity linking a session, an owning user and its questions. The question list is the
 * inverse side, mapped by Question.quizz.
 */
package sample.data.jpa.metier;

import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.Id;
import jakarta.persistence.JoinColumn;
import jakarta.persistence.ManyToOne;
import jakarta.persistence.OneToMany;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@Entity
@Getter
@Setter
@NoArgsConstructor
public class Quizz implements Serializable {
    @Id
    @GeneratedValue
    private int id;

    @ManyToOne @Getter @Setter
    private Session session;

    @ManyToOne
    @Getter @Setter
    @JoinColumn(name = "id_utilisateur")
    private Utilisateur utilisateur;

    /**
     * Membership is stored in each question's id_quizz column. With orphanRemoval, a question
     * taken out of this list is deleted when the quizz is saved.
     */
    @OneToMany(mappedBy = "quizz", orphanRemoval = true)
    @Getter
    @Setter
    private List<Question> questions = new ArrayList<Question>();
}
