/*
 * Integration tests that boot the full Spring context, drive the question, quizz and reponse
 * endpoints through MockMvc, then check the effects in the database through the DAOs. Each test
 * makes the rows it uses through the create endpoints and reads the new id from the end of the
 * text reply. The helpers chain: call performs a GET that must return 200, create passes that
 * reply to idOf, and question loads an entity that must exist. A few tests check a repository
 * query or entity rendering directly, without HTTP.
 */
package sample.data.jpa;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.web.servlet.MockMvc;

import sample.data.jpa.metier.Choix;
import sample.data.jpa.metier.Question;
import sample.data.jpa.metier.ReponseCourte;
import sample.data.jpa.metier.Utilisateur;
import sample.data.jpa.service.QuestionDao;
import sample.data.jpa.service.QuizzDao;
import sample.data.jpa.service.ReponseDao;
import sample.data.jpa.service.UserDao;

@SpringBootTest
@AutoConfigureMockMvc
class ApplicationTests {

    @Autowired
    private MockMvc mvc;
    @Autowired
    private QuestionDao questionDao;
    @Autowired
    private QuizzDao quizzDao;
    @Autowired
    private ReponseDao reponseDao;
    @Autowired
    private UserDao userDao;

    /**
     * Fills each {name} placeholder in url with vars by position, not by name. Fails the test
     * unless the status is 200, and decodes the body as UTF-8 so the accented French replies
     * compare correctly.
     */
    private String call(String url, Object... vars) throws Exception {
        return mvc.perform(get(url, vars)).andExpect(status().isOk())
                .andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8);
    }

    /** The id that a create answer ends with. */
    private int idOf(String answer) {
        // Takes the text after the last space, so "Question succesfully created with id = 7" gives
        // 7. A reply that does not end in a number throws NumberFormatException.
        return Integer.parseInt(answer.substring(answer.lastIndexOf(' ') + 1));
    }

    /**
     * Only fits endpoints whose reply ends with the new id, such as the create endpoints.
     */
    private int create(String url) throws Exception {
        return idOf(call(url));
    }

    /**
     * Calls get() on the Optional, so a missing id fails the test with NoSuchElementException
     * instead of yielding null.
     */
    private Question question(int id) {
        return questionDao.findById(id).get();
    }

    @Test
    void createdQuestionIsStoredUnderTheAnsweredId() throws Exception {
        String answer = call("/question/create");
        int id = idOf(answer);
        // The exact reply text, spelling included, is asserted, so changing the controller message
        // breaks this test.
        assertThat(answer).isEqualTo("Question succesfully created with id = " + id);
        assertThat(questionDao.findById(id)).isPresent();
    }

    @Test
    void utilisateurIsFoundByEmail() {
        Utilisateur u = new Utilisateur();
        u.setEmail("ana@example.org");
        // save gives u its generated id, which the entity found by email must match.
        userDao.save(u);
        assertThat(userDao.findByEmail("ana@example.org").getId()).isEqualTo(u.getId());
    }

    @Test
    void updateStoresTheNewText() throws Exception {
        int id = create("/question/create");
        assertThat(call("/question/update?id={id}&newQ={q}", id, "Capitale ?")).isEqualTo("Question succesfully updated!");
        assertThat(question(id).getQuestion()).isEqualTo("Capitale ?");
    }

    @Test
    void correctAnswersAreAddedReadEscapedAndRemoved() throws Exception {
        int id = create("/question/create");
        // The answer type must be set before answers can be read; without it getReponse replies
        // with an error, as a later test shows.
        call("/question/setReponseCourte?id={id}", id);
        assertThat(call("/question/getReponse?id={id}", id)).isEqualTo("Réponse de la question " + id + " : []");
        for (String r : List.of("Paris", "<b>", "Lyon")) {
            call("/question/addReponse?id={id}&reponse={r}", id, r);
        }
        // Answers are listed in insertion order, comma-separated, with HTML characters escaped
        // only in the reply: "<b>" shows as &lt;b&gt;, yet the raw "<b>" is what deleteReponse
        // matches.
        assertThat(call("/question/getReponse?id={id}", id))
                .isEqualTo("Réponse de la question " + id + " : [Paris,&lt;b&gt;,Lyon]");
        call("/question/deleteReponse?id={id}&reponse={r}", id, "<b>");
        // Deleting by value removes just that entry and keeps the others in order.
        assertThat(question(id).getReponse().getReponses()).containsExactly("Paris", "Lyon");
    }

    @Test
    void answerTypeIsChoiceOrShortAndChoicesGoOnlyToChoice() throws Exception {
        int choix = create("/question/create");
        int courte = create("/question/create");
        call("/question/setReponseChoix?id={id}", choix);
        call("/question/setReponseCourte?id={id}", courte);
        assertThat(question(choix).getReponse()).isInstanceOf(Choix.class);
        assertThat(question(courte).getReponse()).isInstanceOf(ReponseCourte.class);
        call("/question/updateChoix?id={id}&choix={c}", choix, "A");
        assertThat(((Choix) question(choix).getReponse()).getChoix()).containsExactly("A");
        // Adding a choice to a short-answer question still returns 200 but with an error text.
        assertThat(call("/question/updateChoix?id={id}&choix={c}", courte, "A"))
                .isEqualTo("Erreur : la réponse doit être a choix multiple.");
        // The failed call must leave the short answer's list untouched.
        assertThat(question(courte).getReponse().getReponses()).isEmpty();
    }

    @Test
    void deletedQuestionTakesItsAnswerAlong() throws Exception {
        int id = create("/question/create");
        call("/question/setReponseCourte?id={id}", id);
        // The answer id is read before deletion because the question can't be loaded afterwards.
        int reponse = question(id).getReponse().getId();
        assertThat(call("/question/delete?id={id}", id)).isEqualTo("Question " + id + " succesfully deleted!");
        assertThat(questionDao.existsById(id)).isFalse();
        // Deleting the question must also delete its answer row.
        assertThat(reponseDao.existsById(reponse)).isFalse();
    }

    @Test
    void choicesRenderEscapedAsHtml() {
        Choix choix = new Choix();
        choix.getChoix().addAll(List.of("<b>", "B"));
        // Each choice is escaped and followed by <br/>, the last one included.
        assertThat(choix.valHTML()).isEqualTo("&lt;b&gt;<br/>B<br/>");
    }

    @Test
    void readingAnswersOfAQuestionWithoutTypeAnswersAnError() throws Exception {
        int id = create("/question/create");
        // The error arrives as body text with status 200, since call requires 200.
        assertThat(call("/question/getReponse?id={id}", id)).startsWith("Erreur lors de la récupération de la réponse");
    }

    @Test
    void createdQuizzIsStored() throws Exception {
        assertThat(quizzDao.existsById(create("/quizz/create"))).isTrue();
    }

    @Test
    void addedQuestionBelongsToTheQuizz() throws Exception {
        int quizz = create("/quizz/create");
        int id = create("/question/create");
        // The quizz id goes in the id parameter and the question id in question.
        assertThat(call("/quizz/addQuestion?id={q}&question={id}", quizz, id)).isEqualTo("Question add from Quizz " + quizz);
        assertThat(question(id).getQuizz().getId()).isEqualTo(quizz);
    }

    @Test
    void removedQuestionLeavesTheQuizzAndTheOthersStay() throws Exception {
        int quizz = create("/quizz/create");
        int removed = create("/question/create");
        int kept = create("/question/create");
        call("/quizz/addQuestion?id={q}&question={id}", quizz, removed);
        call("/quizz/addQuestion?id={q}&question={id}", quizz, kept);
        // Removing a question from a quizz deletes the question row itself, while the other
        // question keeps its quizz.
        call("/quizz/deletQuestion?id={q}&qId={id}", quizz, removed);
        assertThat(questionDao.existsById(removed)).isFalse();
        assertThat(question(kept).getQuizz().getId()).isEqualTo(quizz);
    }

    @Test
    void deletedQuizzTakesItsQuestionsAlong() throws Exception {
        int quizz = create("/quizz/create");
        int id = create("/question/create");
        call("/quizz/addQuestion?id={q}&question={id}", quizz, id);
        assertThat(call("/quizz/delete?id={q}", quizz)).isEqualTo("Quizz " + quizz + " succesfully deleted!");
        assertThat(quizzDao.existsById(quizz)).isFalse();
        // Deleting a quizz must also delete the questions attached to it.
        assertThat(questionDao.existsById(id)).isFalse();
    }

    @Test
    void standaloneAnswersAreCreatedWithTheirType() throws Exception {
        assertThat(reponseDao.findById(create("/reponse/createCourte")).get()).isInstanceOf(ReponseCourte.class);
        assertThat(reponseDao.findById(create("/reponse/createChoix")).get()).isInstanceOf(Choix.class);
    }

    @Test
    void correctAnswerIsAddedToAStandaloneAnswer() throws Exception {
        int id = create("/reponse/createCourte");
        call("/reponse/addReponse?id={id}&reponse={r}", id, "Paris");
        assertThat(reponseDao.findById(id).get().getReponses()).containsExactly("Paris");
        // An unknown id such as -1 is reported in the body with status 200, not as an HTTP error.
        assertThat(call("/reponse/addReponse?id={id}&reponse={r}", -1, "Paris")).startsWith("Erreur lors de l'ajout de la réponse");
    }
}
