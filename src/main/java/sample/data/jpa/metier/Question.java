/*
 * Question entity holding its text, the one correct-answer Reponse it owns, and the Quizz it
 * belongs to through the id_quizz column.
 */
package sample.data.jpa.metier;

import jakarta.persistence.CascadeType;
import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.JoinColumn;
import jakarta.persistence.ManyToOne;
import jakarta.persistence.OneToOne;

import java.io.Serializable;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@Getter
@Setter
@NoArgsConstructor
@Entity
public class Question implements Serializable {
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private int id;
    private String question;
    /**
     * With CascadeType.ALL, saving a question also persists a newly assigned answer, and deleting
     * the question removes it. The setReponse endpoints rely on this when they save only the
     * question.
     */
    @OneToOne(cascade = CascadeType.ALL)
    @JoinColumn(name = "bonne_reponse", referencedColumnName = "id")
    private Reponse reponse;


    @ManyToOne
    @JoinColumn(name = "id_quizz")
    private Quizz quizz;

}
