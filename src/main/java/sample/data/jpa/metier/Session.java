/*
 * Session entity identified by a unique PIN and a theme, listing its quizzes and users. Both lists
 * are inverse sides, so the links are stored by Quizz.session and Utilisateur.session.
 */
package sample.data.jpa.metier;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.ManyToMany;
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
public class Session implements Serializable {
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private int id;

    /**
     * The unique constraint makes the database reject a second session with the same PIN.
     */
    @Column(unique = true)
    private int codePIN;

    @OneToMany(mappedBy = "session")
    private List<Quizz> quizzs = new ArrayList<Quizz>();

    @ManyToMany(mappedBy = "session")
    private List<Utilisateur> utilisateurs = new ArrayList<>();

    private String theme;
}
